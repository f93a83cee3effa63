/*
 * Robolectric tests of the settings tab and the screens it opens, run against a local Backend that
 * is reset after each test. openSettings clicks the tab, advances the looper past the delayed
 * binding of the switches and drains any started activities. This way each test's later
 * getNextStartedActivity calls see only what it triggers itself. The tests cover stored switch
 * flags, the water reminder window, FAQ and rules screens, rating and error-report intents,
 * trainer changes for premium and free users, and the dev-host toggle that logs the user out.
 */
package ru.bs.bsgo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import ru.bs.bsgo.App;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.Settings;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.premium.PremiumActivity;
import ru.bs.bsgo.retrofit.HostSwitcherKt;
import ru.bs.bsgo.settings.model.service.TrainerLoadService;
import ru.bs.bsgo.settings.view.FaqActivity;
import ru.bs.bsgo.settings.view.FaqItemActivity;
import ru.bs.bsgo.settings.view.TrainChangeAdActivity;
import ru.bs.bsgo.settings.view.TrainerChangingActivity;
import ru.bs.bsgo.settings.view.TrainerItemFragment;
import ru.bs.bsgo.settings.view.rules.RulesAndConfActivity;
import ru.bs.bsgo.settings.view.rules.RulesTextActivity;
import ru.bs.bsgo.signin.view.AuthSocialAndEmailActivity;
import ru.bs.bsgo.signin.view.FitSignInActivity;
import ru.bs.bsgo.signin.view.email.EmailEnterActivity;
import ru.bs.bsgo.training.model.WorkoutLoadingService;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.utils.SettingsStore;
import ru.bs.bsgo.utils.WaterSettings;

public class SettingsTest extends AppTestCase {

    @After
    public void resetBackend() {
        // Runs after every test, so server-side changes made through Backend, such as the
        // show_host_toggle setting, do not carry into the next test.
        Backend.reset();
    }

    /**
     * Starts the app and opens the settings tab, whose switches are bound 500 ms later. The tab may
     * open a premium offer (AdsController), which the user leaves again.
     */
    private MainActivity openSettings(MainActivity main) {
        main.findViewById(R.id.navigation_settings).performClick();
        // 600 ms covers the 500 ms delay before the switches are bound, so clicks that follow
        // reach bound switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Each call removes one started activity, so the empty loop drops any premium offer the
        // tab opened and leaves the queue empty.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets work posted by the click finish before the caller reads
        // stored settings or opened screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesAreSavedAndShownAfterRestart() {
        signUp();
        MainActivity main = openSettings(startApp());
        // ids and flags are parallel, so the switch at index i must drive the getter at index i;
        // for example, index 1 pairs switchSoundsOfWater with isWaterSound. One click must leave
        // each flag false in storage.
        int[] ids = {R.id.switchPreviewExercise, R.id.switchSoundsOfWater, R.id.switchSoundsInTrainings,
                R.id.switchExercisesRussian, R.id.switchNearEnd, R.id.switchNotifications};
        List<Predicate<Settings>> flags = Arrays.asList(Settings::isPreviewExercise, Settings::isWaterSound,
                Settings::isWorkoutSound, Settings::isWorkoutVoiceRussian, Settings::isNearEndSound, Settings::isNotificationEnabled);
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertFalse(flags.get(i).test(SettingsStore.loadSettings(context)));
        }

        // Clearing the app's cache makes the second start read settings back from storage, so
        // unchecked switches show the values were persisted.
        App.getInstance().resetCache();
        MainActivity again = openSettings(startApp());
        for (int id : ids) {
            assertFalse(((Switch) again.findViewById(id)).isChecked());
        }
    }

    private static void pickTime(View sheet, int id, int hour, int minute) {
        sheet.findViewById(id).performClick();
        // The click opens a TimePickerDialog, taken as the latest dialog, which is set to the
        // given time and confirmed.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void waterWindowNeedsAnHourBetweenStartAndEnd() {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.switchRemindDrinkWater);
        assertTrue(SettingsStore.loadSettings(context).isNotificationRemindWater());
        // Turning the water reminder on shows a bottom sheet under this tag for choosing the time
        // window.
        View sheet = main.getSupportFragmentManager().findFragmentByTag("WaterSettingsBottomSheet").getView();

        // From 8:00 to 8:30 is only half an hour, so saving shows the error toast and the stored
        // start stays at 36000000 ms (10 * 3600000, ten hours), not the picked 8:00.
        pickTime(sheet, R.id.textViewStartTime, 8, 0);
        pickTime(sheet, R.id.textViewEndTime, 8, 30);
        sheet.findViewById(R.id.textViewSave).performClick();
        assertEquals("Данные введены не верно", ShadowToast.getTextOfLatestToast());
        assertEquals(36000000L, WaterSettings.getWaterStart(context));

        pickTime(sheet, R.id.textViewEndTime, 11, 0);
        sheet.findViewById(R.id.textViewSave).performClick();
        // From 8:00 to 11:00 is three hours and is accepted; both ends are stored as hour *
        // 3600000 ms, e.g. 8 * 3600000 = 28800000.
        assertEquals(8 * 3600000L, WaterSettings.getWaterStart(context));
        assertEquals(11 * 3600000L, WaterSettings.getWaterEnd(context));
    }

    @Test
    public void faqListsTheServersQuestionsAndOpensOne() {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.textViewAllAnswers);
        FaqActivity faq = next(main, FaqActivity.class);
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // Rows exist once the adapter is set and laid out; the item count is then compared with
        // the length of the server's faqs list.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        JsonArray expected = api("GET", "faqs/").getAsJsonArray("data");
        assertEquals(expected.size(), list.getAdapter().getItemCount());

        // The second row opens FaqItemActivity, whose question and reply must equal element 1 of
        // the server list.
        list.getChildAt(1).performClick();
        FaqItemActivity item = next(faq, FaqItemActivity.class);
        JsonObject second = expected.get(1).getAsJsonObject();
        assertEquals(second.get("question").getAsString(), ((TextView) item.findViewById(R.id.textViewQuestion)).getText().toString());
        assertEquals(second.get("reply").getAsString(), ((TextView) item.findViewById(R.id.textViewReply)).getText().toString());
    }

    @Test
    public void eachRulesRowShowsItsText() throws Exception {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.textViewRulesAndCon);
        RulesAndConfActivity rules = next(main, RulesAndConfActivity.class);
        // rows and files are parallel: each rules row must show the full UTF-8 text of its asset
        // file.
        int[] rows = {R.id.textViewConf, R.id.textViewOffer, R.id.textviewEvent};
        String[] files = {"policy_ru.txt", "offer.txt", "event.txt"};
        for (int i = 0; i < rows.length; i++) {
            click(rules, rows[i]);
            RulesTextActivity text = next(rules, RulesTextActivity.class);
            try (InputStream in = context.getAssets().open(files[i])) {
                assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        ((TextView) text.findViewById(R.id.textViewText)).getText().toString());
            }
            // Back must finish the text screen, so the loop returns to the rules list before the
            // next row.
            click(text, R.id.imageViewBack);
            assertTrue(text.isFinishing());
        }
    }

    private static void rate(Activity activity, float stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        // Sets the stars on the latest dialog and submits them with its rate button.
        dialog.findViewById(R.id.textViewRate).performClick();
    }

    @Test
    public void fourStarsOpenTheStoreAndReportOpensMail() {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.textViewRateApp);
        rate(main, 4);
        // Four stars start an intent to the app's store page.
        assertEquals("market://details?id=ru.bs.bsgo", shadowOf(main).getNextStartedActivity().getDataString());

        click(main, R.id.textViewReportAnError);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        // The decoded mailto data must include a "Model: " line.
        assertTrue(Uri.decode(mail.getDataString()).contains("Model: "));
        // With no mail app the user is told so.
        shadowOf((Application) context).checkActivities(true);
        click(main, R.id.textViewReportAnError);
        assertEquals("Почтовое приложение не найдено", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fewerStarsOnlyThankAndLaterTapsGoToTheStore() {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.textViewRateApp);
        rate(main, 3);
        // Three stars only raise a thank-you toast and start nothing.
        assertEquals("Спасибо за ваш отзыв!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.textViewRateApp);
        // A second tap on rate starts a VIEW intent straight away.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void premiumUserChangesTrainerAndGetsItsWorkout() {
        signUp();
        // A premium3 subscription is registered on the server before the splash screen runs, so
        // the app comes up as premium.
        api("POST", "user/subscription/android/", "data[0][subscription_id]", "premium3", "data[0][token]", "trainer-test");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the splash screen started; the test then waits
        // until the shared Premium item reports premium before opening settings.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        waitFor(() -> App.getInstance().getPremium().isPremium());
        MainActivity main = openSettings(first.get());
        click(main, R.id.textViewChangeTrainer);
        TrainerChangingActivity changing = next(main, TrainerChangingActivity.class);
        ViewPager pager = changing.findViewById(R.id.viewPager);
        // The pager must hold three trainers; the second is shown and its choose button pressed.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The second trainer's fragment is taken from the pager's adapter to reach its choose
        // button.
        TrainerItemFragment second = (TrainerItemFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        second.getView().findViewById(R.id.buttonChoose).performClick();

        // Choosing restarts at the splash screen; the old MainActivity is destroyed before the new
        // one opens, so only one main screen is live.
        Activity restart = next(changing, SplashScreen.class);
        first.pause().stop().destroy();
        MainActivity restarted = next(restart, MainActivity.class);
        // On the server, the trainer at index 1 is now marked as the user's trainer.
        assertTrue(api("GET", "workout/trainers").getAsJsonArray("data").get(1).getAsJsonObject().get("user_trainer").getAsBoolean());
        // The training tab caches the new workout and loads its media through its service.
        Application app = (Application) context;
        // Waits until the training tab has stored the workout in workout_cache and queued a
        // service start.
        waitFor(() -> context.getSharedPreferences("workout_cache", 0).contains("workout") && shadowOf(app).peekNextStartedService() != null);
        Intent service = null;
        // Drains the queued service intents and keeps the last one. Robolectric does not run
        // started services, so that intent is passed to WorkoutLoadingService by hand.
        for (Intent queued; (queued = shadowOf(app).getNextStartedService()) != null; ) service = queued;
        Robolectric.buildService(WorkoutLoadingService.class, service).create().startCommand(0, 1);
        String workout = api("GET", "workout/").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data").get("name").getAsString();
        // The first workout's name from the server must appear in the restarted screen's info
        // field.
        waitFor(() -> workout.contentEquals(((TextView) restarted.findViewById(R.id.textViewWorkoutInfoName)).getText()));
    }

    /** A failed trainer list ends the wait with a message; a restart with no intent stops the loading service. */
    @Test
    public void trainerChangeFailuresEndTheirWait() {
        signUp();
        // Logging out on the server makes the trainer list request fail.
        api("GET", "user/logout/");
        TrainerChangingActivity changing = Robolectric.buildActivity(TrainerChangingActivity.class).setup().get();
        // The progress bar must hide once the failure is handled, with an error toast.
        waitFor(() -> changing.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Произошла ошибка"));

        TrainerLoadService service = Robolectric.buildService(TrainerLoadService.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void freeUserSeesThePromoThatLeadsToPremium() {
        signUp();
        MainActivity main = openSettings(startApp());
        click(main, R.id.textViewChangeTrainer);
        TrainChangeAdActivity promo = next(main, TrainChangeAdActivity.class);
        // The promo must show a trainer name; its next button must open PremiumActivity and finish
        // the promo.
        assertFalse(((TextView) promo.findViewById(R.id.textViewTrainerName)).getText().toString().isEmpty());
        click(promo, R.id.layoutNext);
        next(promo, PremiumActivity.class);
        assertTrue(promo.isFinishing());
    }

    @Test
    public void hostSwitchLogsOutAndNextSignInUsesTheDevHost() {
        String email = signUp();
        // This server setting makes the dev switch visible on the settings tab.
        Backend.setting("show_host_toggle", true);
        MainActivity main = openSettings(startApp());
        assertEquals(View.VISIBLE, main.findViewById(R.id.switchDev).getVisibility());
        // Toggling the switch selects the dev host and drops the stored token.
        click(main, R.id.switchDev);
        assertTrue(HostSwitcherKt.isDevHost(context));
        assertFalse(new TokenStore().hasToken(context));

        // With no token the app restarts at the splash screen and goes on to sign-in. Signing in
        // again with the same email must send the login request under the dev path.
        AuthSocialAndEmailActivity auth = next(next(main, SplashScreen.class), AuthSocialAndEmailActivity.class);
        click(auth, R.id.textViewEnter);
        EmailEnterActivity enter = next(auth, EmailEnterActivity.class);
        ((EditText) enter.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) enter.findViewById(R.id.editTextPassword)).setText("secret123");
        click(enter, R.id.textViewRegister);
        next(enter, FitSignInActivity.class);
        assertTrue(Backend.requests().contains("POST /dev/user/login/"));
    }
}
