/*
 * Reads and writes one boolean, "dev", in the private "host" preferences file; reading gives false
 * until it has been set.
 */
package ru.bs.bsgo.retrofit

import android.content.Context

fun isDevHost(context: Context) : Boolean {
    return context.getSharedPreferences("host",Context.MODE_PRIVATE).getBoolean("dev",false)
}

fun setActiveHost(context: Context, isDev : Boolean) {
    context.getSharedPreferences("host",Context.MODE_PRIVATE)
        .edit()
        .putBoolean("dev",isDev)
        .apply()
}
