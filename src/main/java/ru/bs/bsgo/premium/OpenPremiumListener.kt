package ru.bs.bsgo.premium

import android.content.Intent

/**
 * Click listener that navigates to [PremiumActivity] and finishes current screen.
 */
class OpenPremiumListener(private val activity: EndlessPremiumActivity) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        // Starts the premium screen first, then removes this one so back does not return here.
        activity.startActivity(Intent(activity, PremiumActivity::class.java))
        activity.finish()
    }
}
