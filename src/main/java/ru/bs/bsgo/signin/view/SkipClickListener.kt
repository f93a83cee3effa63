/*
 * Click listener that passes every click, whatever the view, to the activity's Skip handler.
 */
package ru.bs.bsgo.signin.view

import android.view.View

class SkipClickListener(private val activity: SignProfileInformationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignProfileInformationActivity.onSkipClicked(activity)
    }
}
