/*
 * Stores the app's premium state as one Gson JSON string under the key item in the premium
 * preferences, and reads it back.
 */
package ru.bs.bsgo.premium

import android.content.Context
import com.google.gson.Gson
import ru.bs.bsgo.App
import ru.bs.bsgo.premium.item.Premium

/**
 * Utility for persisting [Premium] state into [SharedPreferences].
 */
object PremiumStorage {
    @JvmStatic
    fun loadPremium(context: Context): Premium {
        // A missing key or an empty stored string both give a default Premium.
        if (!context.getSharedPreferences("premium",
                Context.MODE_PRIVATE
            ).contains("item")
        ) {
            return Premium()
        }
        val premiumStr = context.getSharedPreferences("premium", Context.MODE_PRIVATE)
            .getString("item", "")
        return if (premiumStr.isNullOrEmpty()) {
            Premium()
        } else {
            Gson().fromJson(premiumStr, Premium::class.java)
        }
    }

    @JvmStatic
    fun savePremium(context: Context) {
        // Saves the premium held by App, not a passed value, and apply writes asynchronously.
        val item = App.getInstance().premium
        context.getSharedPreferences("premium", Context.MODE_PRIVATE)
            .edit().putString("item", Gson().toJson(item))
            .apply()
    }
}
