/*
 * Click handler that opens PremiumActivity from the stored activity; CustomPremiumButton attaches
 * it for users with neither premium nor an offer.
 */
package ru.bs.bsgo.premium.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.premium.PremiumActivity;

class PremiumActivityClickListener implements View.OnClickListener {
    final CustomPremiumButton button;
    final Activity activity;

    PremiumActivityClickListener(CustomPremiumButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored button is not consulted.
        Intent intent = new Intent(activity, PremiumActivity.class);
        activity.startActivity(intent);
    }
}
