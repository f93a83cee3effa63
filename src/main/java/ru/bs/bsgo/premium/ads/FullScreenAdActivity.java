/*
 * Shows an ad in its own activity after a workout. Callers check shouldShowAd before they start
 * the screen. onCreate loads block 4 into the CustomAdView, and a tap on the close text finishes
 * the activity.
 */
package ru.bs.bsgo.premium.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomAdView;

/**
 * Full-screen ad after a workout: the 300x250 block, or the in-house ad when the network has none.
 */
public class FullScreenAdActivity extends AppCompatActivity {

    /**
     * Never for premium users; otherwise at most once in AdsController's 8-hour window.
     */
    public static boolean shouldShowAd() {
        App app = App.getInstance();
        // The premium check comes first and && short-circuits, so AdsController.isDue is never
        // called for premium users.
        return !app.getPremium().isPremium() && AdsController.isDue(app);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        CustomAdView adView = findViewById(R.id.customAdView);
        // Loading starts as soon as the layout is set; the close text works whether or not the ad
        // has arrived.
        adView.loadAd(this, CustomAdView.blockId4);
        findViewById(R.id.textViewClose).setOnClickListener(v -> finish());
    }
}
