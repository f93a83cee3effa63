/*
 * Click handler that opens PremiumActivity from the stored activity; CustomPremiumButton attaches
 * it in the drawer for premium users.
 */
package ru.bs.bsgo.premium.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.premium.PremiumActivity;

class PremiumOfferClickListener implements View.OnClickListener {
    final CustomPremiumButton button;
    final Activity activity;

    PremiumOfferClickListener(CustomPremiumButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored button is not used to build the intent.
        Intent intent = new Intent(activity, PremiumActivity.class);
        activity.startActivity(intent);
    }
}
