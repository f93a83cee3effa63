package ru.bs.bsgo.premium

/**
 * Click listener that simply closes the activity.
 */
class CloseClickListener(private val activity: EndlessPremiumActivity) : android.view.View.OnClickListener {

    /**
     * Finishing removes this screen; the clicked view is not used.
     */
    override fun onClick(view: android.view.View?) {
        activity.finish()
    }
}
