/*
 * Click handler set by TicketMaxView that starts PremiumActivity from the activity given to
 * updateProgress.
 */
package ru.bs.bsgo.profile.view.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.premium.PremiumActivity;

class PremiumClickListener implements View.OnClickListener {
    final TicketMaxView view;
    final Activity activity;

    PremiumClickListener(TicketMaxView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With a null activity the tap does nothing.
        if (this.activity != null) {
            this.activity.startActivity(new Intent(activity, PremiumActivity.class));
        }
    }
}
