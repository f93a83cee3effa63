/*
 * Click handler for the in-house premium ad that opens PremiumActivity from the stored context;
 * onClick does not read the ad view stored alongside it.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.premium.PremiumActivity;

class AdClickListener implements View.OnClickListener {
    final CustomAdView adView;
    final Context context;

    AdClickListener(CustomAdView adView, Context context) {
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, PremiumActivity.class));
    }
}
