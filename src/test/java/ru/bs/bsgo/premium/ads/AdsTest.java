/*
 * Robolectric tests of how the user's premium state gates upsells and ads. Each test signs up, may
 * mark the user premium both on the server and in the shared Premium item, then starts
 * MainActivity and switches bottom-navigation tabs. It then checks the activity the shadow
 * recorded as started and the visibility of ad views in the training fragment. The in-house ad
 * test writes Firestore adverts before sign-up, so the ad slot has data to draw. The full-screen
 * test drives FullScreenAdActivity directly and checks its static shouldShowAd gate against the
 * premium flag.
 */
package ru.bs.bsgo.premium.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.bs.bsgo.App;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.EndlessPremiumActivity;
import ru.bs.bsgo.premium.PremiumActivity;
import ru.bs.bsgo.premium.PremiumStorage;
import ru.bs.bsgo.premium.item.Premium;

public class AdsTest extends AppTestCase {

    /**
     * Reads a view from the fragment tagged "2", where the ad slot, the premium button and the
     * in-house image live; if that fragment or its view is not there yet, this throws.
     */
    private View trainingView(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(id);
    }

    @Test
    public void otherTabOpensTheUpsellOnceIn8Hours() {
        signUp();
        MainActivity main = startApp();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_diary);
        // The first switch, to the diary tab, must open the endless-premium upsell; the two later
        // switches in the same run must start nothing, which the final assertNull checks.
        next(main, EndlessPremiumActivity.class);
        navigation.setSelectedItemId(R.id.navigation_training);
        navigation.setSelectedItemId(R.id.navigation_shop);
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lifetimeOwnerGetsNoUpsellAndNoAds() {
        signUp();
        // The server is told the user owns the endless subscription, and the local Premium item is
        // set to match and persisted, so the stored state and the server agree before the app
        // starts.
        api("POST", "user/subscription/android/", "data[0][subscription_id]", "endless", "data[0][token]", UUID.randomUUID().toString());
        Premium premium = App.getInstance().getPremium();
        premium.setPremium(true);
        premium.setIdPremium("endless");
        PremiumStorage.savePremium(context);
        MainActivity main = startApp();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // For a lifetime owner both the ad slot and the premium button in the training fragment
        // are GONE, not just hidden.
        assertEquals(View.GONE, trainingView(main, R.id.customAdView).getVisibility());
        assertEquals(View.GONE, trainingView(main, R.id.customPremiumButton).getVisibility());
    }

    @Test
    public void freeUserSeesAnInHouseAdThatOpensItsTarget() {
        // Four adverts, one document per name, all use the same demo image under the base URL,
        // each with its own target; they are written before sign-up so the training fragment can
        // load them.
        for (String name : new String[]{"bs", "face", "popa", "stretch"}) {
            Map<String, Object> advert = new HashMap<>();
            advert.put("image", context.getString(R.string.base_url) + "media/demo1.png");
            advert.put("url", "https://example.org/" + name);
            FirebaseFirestore.getInstance().collection("adverts").document(name).set(advert);
        }
        signUp();
        MainActivity main = startApp();
        View image = trainingView(main, R.id.imageViewBs);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        image.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Depending on which ad is drawn, the click either starts a VIEW intent to the advert's
        // target or opens PremiumActivity, so the test accepts both.
        if (Intent.ACTION_VIEW.equals(opened.getAction())) {
            assertTrue(opened.getDataString().startsWith("https://example.org/"));
        } else {
            assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void fullScreenAdNeverShowsToPremiumElseFollowsTheWindow() {
        signUp();
        App.getInstance().getPremium().setPremium(true);
        // shouldShowAd is static and reads the shared Premium item, so flipping the flag changes
        // its answer with no activity running.
        assertFalse(FullScreenAdActivity.shouldShowAd());
        App.getInstance().getPremium().setPremium(false);
        assertTrue(FullScreenAdActivity.shouldShowAd());

        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
        View slot = ad.findViewById(R.id.customAdView);
        // The slot either hides itself or shows the in-house image, and either outcome ends the
        // wait; the close text must then finish the activity.
        waitFor(() -> slot.getVisibility() == View.GONE || ad.findViewById(R.id.imageViewBs).getVisibility() == View.VISIBLE);
        ad.findViewById(R.id.textViewClose).performClick();
        assertTrue(ad.isFinishing());
    }
}
