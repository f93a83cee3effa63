/*
 * Opens PremiumActivity from the screen's activity when the premium preview block it is attached
 * to is tapped.
 */
package ru.bs.bsgo.training.view.workout

import android.content.Intent
import android.view.View
import ru.bs.bsgo.premium.PremiumActivity

internal class PremiumClickListener(private val screen:WorkoutScreen):View.OnClickListener {
    override fun onClick(v:View) {
            screen.activity.startActivity(Intent(screen.activity, PremiumActivity::class.java))
    }
}
