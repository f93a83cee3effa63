/*
 * Logs the click with the ad item's description, then opens the stored url in whatever app handles
 * ACTION_VIEW for it. It reads item and context from the AdLoadListener it was given.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.bs.bsgo.helper.AnalyticsEvents;

/**
 * Click on an in-house ad loaded from the "adverts" collection; opens its url.
 */
class AdUrlClickListener implements View.OnClickListener {
    final AdLoadListener listener;
    final String url;

    AdUrlClickListener(AdLoadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logAdClicked(listener.item.getDescription());
        // Uri.parse does not check the url, so a malformed url only fails when an app tries to
        // open it.
        listener.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
