/*
 * Passes the Yandex banner's load events on to CustomAdView. A loaded network ad hides the
 * in-house image, and a failed load switches to the in-house fallback. Open, leave and close
 * events are ignored.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

class CustomAdEventListener implements AdEventListener {
    final CustomAdView adView;
    final Context context;

    CustomAdEventListener(CustomAdView adView, Context context) {
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Log.d("CustomAdView", "onAdLoaded");
        // INVISIBLE rather than GONE, so the image still keeps its space in the layout.
        adView.imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        Log.d("CustomAdView", "onAdFailedToLoad: " + adRequestError.getDescription() + " " +adRequestError.getCode());
        // This is the second way into showFallback, besides the random branch in loadAd.
        adView.showFallback(context);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
