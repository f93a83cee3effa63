/*
 * Click listener that passes every click, whatever the view, to the activity's Next handler.
 */
package ru.bs.bsgo.signin.view

import android.view.View

class NextClickListener(private val activity: SignProfileInformationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignProfileInformationActivity.onNextClicked(activity)
    }
}
