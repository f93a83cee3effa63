/*
 * Click handler that asks its SubscriptionOkActivity to restart the app and holds no other state.
 */
package ru.bs.bsgo.premium;

import android.view.View;

class OkButtonListener implements View.OnClickListener{

    final SubscriptionOkActivity activity;

    OkButtonListener(SubscriptionOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.restartApp();
    }
}
