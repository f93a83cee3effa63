package ru.bs.bsgo.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import ru.bs.bsgo.App;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.premium.custom.BottomSheetSubsInfo;
import ru.bs.bsgo.premium.item.Premium;

/**
 * Follows the premium flows from the training tab's offer button, through the offer screen, to the
 * plan list. The billing client's test hooks decide whether a purchase is reported. Premium state
 * is read from the app's single Premium object. Subscription uploads are counted from the
 * backend's recorded requests, so tests compare counts taken before and after an action. A restart
 * shows up as a started SplashScreen, and settings changed on the backend are cleared in finally
 * blocks.
 */
public class PremiumTest extends AppTestCase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static long subscriptionPosts() {
        // Prefix matching counts every subscription post under this path, whatever follows it.
        return Backend.requests().stream().filter(r -> r.startsWith("POST /user/subscription/android")).count();
    }

    private static Premium premium() {
        return App.getInstance().getPremium();
    }

    /** The training tab's premium button (the stand-in runs the offer with no deadline) -> offer -> plans. */
    private PremiumActivity openPlans(MainActivity main) {
        main.findViewById(R.id.customPremiumButton).performClick();
        EndlessPremiumActivity offer = next(main, EndlessPremiumActivity.class);
        // no deadline: the offer runs without a countdown
        assertEquals(View.GONE, offer.findViewById(R.id.timerLayout).getVisibility());
        offer.findViewById(R.id.endlessContinue).performClick();
        PremiumActivity plans = next(offer, PremiumActivity.class);
        // Moving on to the plans finishes the offer screen.
        assertTrue(offer.isFinishing());
        return plans;
    }

    private void waitForPlans(PremiumActivity plans) {
        // The progress bar may not be inflated yet, so a missing view counts as still loading.
        waitFor(() -> plans.findViewById(R.id.progressBar) != null
                && plans.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void plansShowStandInPricesAndUnpaidBuyChangesNothing() {
        signUp();
        MainActivity main = startApp();
        View offerButton = main.findViewById(R.id.customPremiumButton);
        assertEquals("Акция!", text(offerButton, R.id.textView80));
        assertEquals(2131165276, shadowOf(((ImageView) offerButton.findViewById(R.id.imageView9)).getDrawable()).getCreatedFromResId());

        PremiumActivity plans = openPlans(main);
        waitForPlans(plans);
        View month = plans.findViewById(R.id.premiumButton1);
        assertEquals("249", text(month, R.id.textViewPrice));
        assertEquals("249 руб /мес", text(month, R.id.textViewPriceMonth));
        assertEquals(View.INVISIBLE, month.findViewById(R.id.textViewMaxPrice).getVisibility());
        View year = plans.findViewById(R.id.premiumButton2);
        assertEquals("1490", text(year, R.id.textViewPrice));
        // 1490 / 12 = 124.1666…, shown rounded as 124.17, while the crossed-out price is 249 × 12
        // = 2988.
        assertEquals("124.17 руб /мес", text(year, R.id.textViewPriceMonth));
        assertEquals("2988 руб", text(year, R.id.textViewMaxPrice));
        assertEquals("3 месяца", text(plans.findViewById(R.id.premiumButton3), R.id.textViewMonth));
        View endless = plans.findViewById(R.id.premiumButtonEndless);
        assertEquals(View.VISIBLE, endless.getVisibility());
        assertEquals("2990", text(endless, R.id.textViewPrice));
        assertEquals(4, ((RecyclerView) plans.findViewById(R.id.recyclerViewAdvantages)).getAdapter().getItemCount());

        long posts = subscriptionPosts();
        // No purchase is reported, so the buy flow ends unpaid: there is no new activity, premium
        // stays off and the post count is unchanged.
        month.performClick();
        waitForPlans(plans);
        assertFalse(plans.isFinishing());
        assertNull(shadowOf(plans).getNextStartedActivity());
        assertFalse(premium().isPremium());
        assertEquals(posts, subscriptionPosts());
    }

    @Test
    public void reportedPurchaseMakesUserPremiumAndTheNextResumeKeepsIt() {
        signUp();
        MainActivity main = startApp();
        // the resume check has run (it would take the reported purchase from the history)
        waitFor(() -> context.getSharedPreferences("premium", 0).contains("item"));
        PremiumActivity plans = openPlans(main);
        waitForPlans(plans);
        // The purchase is reported after the plans load and before the tap, so the tap's billing
        // flow picks it up.
        BillingClient.reportPurchaseForTest("premium1", UUID.randomUUID().toString());
        long posts = subscriptionPosts();
        plans.findViewById(R.id.premiumButton1).performClick();

        SubscriptionOkActivity ok = next(plans, SubscriptionOkActivity.class);
        assertEquals(posts + 1, subscriptionPosts());
        assertTrue(premium().isPremium());
        ok.findViewById(R.id.buttonNext).performClick();
        // The success screen restarts the app through the splash screen to the main screen.
        MainActivity restarted = next(next(ok, SplashScreen.class), MainActivity.class);
        waitFor(() -> "premium1".equals(premium().getIdPremium()));
        assertTrue(premium().isPremium());
        // The main screen does not restart again, so the resume check agrees with the stored
        // premium.
        assertNull(shadowOf(restarted).getNextStartedActivity());
        // The training fragment, tagged "2", hides its ad for a premium user.
        View ad = restarted.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.customAdView);
        assertEquals(View.GONE, ad.getVisibility());
        // A premium user reaching the plans gets the plan-change fragment instead of the purchase
        // list.
        assertTrue(openPlans(restarted).getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof ChangePremiumFragment);
    }

    @Test
    public void premiumUserChangesPlanAndLifetimeAsksFirst() {
        signUp();
        // The server already has a premium3 subscription, so the app sees it at launch.
        api("POST", "user/subscription/android/", "data[0][subscription_id]", "premium3", "data[0][token]", UUID.randomUUID().toString());
        MainActivity main = startApp();
        waitFor(() -> "premium3".equals(premium().getIdPremium()));
        PremiumActivity plans = openPlans(main);
        View change = plans.findViewById(R.id.buttonChange);
        waitFor(change::isEnabled);
        assertEquals("Премиум 3 месяца", text(plans.getWindow().getDecorView(), R.id.textViewPlan));

        change.performClick();
        waitForPlans(plans);
        View quarter = plans.findViewById(R.id.premiumButton3);
        // The current plan is dimmed to 0.7 alpha and has no click listener, while other plans
        // stay clickable.
        assertEquals(0.7f, quarter.getAlpha(), 0.001f);
        assertFalse(quarter.hasOnClickListeners());
        assertTrue(plans.findViewById(R.id.premiumButton1).hasOnClickListeners());

        // The lifetime plan asks through a bottom sheet before buying.
        plans.findViewById(R.id.premiumButtonEndless).performClick();
        waitFor(() -> plans.getSupportFragmentManager().findFragmentByTag("BottomSheetSubsInfo") != null);
        BottomSheetSubsInfo sheet = (BottomSheetSubsInfo) plans.getSupportFragmentManager().findFragmentByTag("BottomSheetSubsInfo");
        sheet.getDialog().findViewById(R.id.textViewContinue).performClick();
        waitFor(() -> plans.getSupportFragmentManager().findFragmentByTag("BottomSheetSubsInfo") == null);
        // the stand-in answers unpaid: still on the plans, still premium3
        assertNull(shadowOf(plans).getNextStartedActivity());
        assertEquals("premium3", premium().getIdPremium());
    }

    @Test
    public void offerCountsDownWhenTheDeadlineIsUnderADayAway() {
        // The deadline is three hours ahead but cut to whole minutes, so between 2 h 59 min and 3
        // h remain and the hour field reads "02".
        String deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 3 * 3600000L));
        Backend.setting("endless_subscription_inactive_at", deadline);
        try {
            signUp();
            MainActivity main = startApp();
            main.findViewById(R.id.customPremiumButton).performClick();
            EndlessPremiumActivity offer = next(main, EndlessPremiumActivity.class);
            assertEquals(View.VISIBLE, offer.findViewById(R.id.timerLayout).getVisibility());
            View screen = offer.getWindow().getDecorView();
            assertEquals("02", text(screen, R.id.textViewHour));
            String seconds = text(screen, R.id.textViewSeconds);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // One second later the seconds field drops by one modulo 60, so "00" becomes 59.
            assertEquals((Integer.parseInt(seconds) + 59) % 60, Integer.parseInt(text(screen, R.id.textViewSeconds)));
            offer.findViewById(R.id.imageViewClose).performClick();
            assertTrue(offer.isFinishing());
            // The countdown ends with the screen.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(offer);
            seconds = text(screen, R.id.textViewSeconds);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After destroy, two more seconds leave the seconds field unchanged.
            assertEquals(seconds, text(screen, R.id.textViewSeconds));
        } finally {
            Backend.setting("endless_subscription_inactive_at", null);
        }
    }

    @Test
    public void moreInfoListsTheFourFeatures() {
        PremiumMoreInfoActivity info = Robolectric.buildActivity(PremiumMoreInfoActivity.class).setup().get();
        LinearLayout rows = info.findViewById(R.id.linearContainer);
        int[] icons = {2131165354, 2131165350, 2131165314, 2131165351};
        // One extra child sits before the four feature rows.
        assertEquals(1 + icons.length, rows.getChildCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = rows.getChildAt(i + 1).findViewById(R.id.imageViewMore);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(info.getString(R.string.no_advertising), text(rows.getChildAt(1), R.id.textViewTitle));
        info.findViewById(R.id.imageViewBack).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void recreatedPlansScreenKeepsOneFragment() {
        signUp();
        // Recreating the activity must not add a second fragment on top of the restored one.
        PremiumActivity plans = Robolectric.buildActivity(PremiumActivity.class).setup().recreate().get();
        assertEquals(1, plans.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void resumeCheckPostsPurchaseHistoryAndRestartsTheApp() {
        signUp();
        // A purchase in the billing history before launch is posted by the resume check, which
        // then restarts the app through the splash screen.
        BillingClient.reportPurchaseForTest("premium12", UUID.randomUUID().toString());
        long posts = subscriptionPosts();
        MainActivity main = startApp();
        next(main, SplashScreen.class);
        assertEquals(posts + 1, subscriptionPosts());
        assertTrue(premium().isPremium());
    }

    @Test
    public void resumeCheckSwitchesOffLapsedPremiumAndRestarts() {
        signUp();
        premium().setPremium(true);
        // Premium is stored locally with no purchase behind it, so the resume check switches it
        // off and restarts.
        PremiumStorage.savePremium(context);
        MainActivity main = startApp();
        next(main, SplashScreen.class);
        assertFalse(premium().isPremium());
    }
}
