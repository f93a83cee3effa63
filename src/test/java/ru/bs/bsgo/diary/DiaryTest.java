package ru.bs.bsgo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayWorkout;
import ru.bs.bsgo.diary.model.diary.item.MeasureItem;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.sync.MeasureRepository;
import ru.bs.bsgo.diary.view.CalculatorActivity;
import ru.bs.bsgo.diary.view.MeasureActivity;
import ru.bs.bsgo.reward.RewardHelper;

/**
 * Exercises the diary tab and the measurement screens end to end. Data is put into local storage
 * through DiaryHelper and MeasureRepository, or posted to the backend through api. The screen is
 * then opened, and both its views and the server's copy are checked. Counts of recorded requests
 * show when the app has synced, and serverToday reads back what the server holds for today. pick
 * drives the calendar dialog by finding the day cell through reflection.
 */
public class DiaryTest extends DiaryTestCase {

    private static String litres(float l) {
        // The default locale formats the number, so 1.5f gives "1.50 л" where the decimal point is
        // a dot, matching text the app formats in the same locale.
        return String.format("%.2f л", l);
    }

    /** The server's diary entry for today (its month reply). */
    private JsonObject serverToday() {
        String today = DiaryHelper.todayKey();
        // The month key is the first seven characters of today's key, for example "2024-03" from
        // "2024-03-07".
        for (com.google.gson.JsonElement e : api("GET", "user/diary/get_for_month/?date=" + today.substring(0, 7)).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("date").getAsString().equals(today)) return e.getAsJsonObject().getAsJsonObject("data");
        }
        // Returns null when the month reply has no entry for today.
        return null;
    }

    @Test
    public void dayViewShowsTodaysWorkoutStepsAndWater() {
        // Stores a workout of 120 kcal lasting 754 s under today's key before sign-up.
        DiaryHelper.addWorkout(context, new DiaryDayWorkout("Кардио", 120, 754), DiaryHelper.todayKey());
        DiaryHelper.addWater(context, 1500);
        signUp();
        // A zone half an hour off whole hours shifts no duration.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        View d;
        try {
            d = diary(openDiary());
        } finally {
            // The zone is restored in finally so that later tests run in the machine's own zone
            // even if opening fails.
            TimeZone.setDefault(zone);
        }
        assertEquals("Кардио", text(d, R.id.textViewWorkoutNameDiary));
        // 754 s is 12 min 34 s.
        assertEquals("12:34", text(d, R.id.textViewWorkoutTime));
        assertEquals("120", text(d, R.id.textViewWorkoutKcal));
        assertEquals(litres(1.5f), text(d, R.id.textViewWaterCount));
        assertEquals("2 л", text(d, R.id.textViewWaterGoal));
        assertEquals("0", text(d, R.id.textViewStepCount));
        // No Fit permission is granted here, so the step count is 0 against a goal of 5000.
        assertEquals("5000", text(d, R.id.textViewStepGoal));
    }

    /** Opens the calendar and taps the day. */
    private void pick(View diary, Calendar day) {
        diary.findViewById(R.id.linearCalendarOpen).performClick();
        pass(200);
        CalendarDay target = CalendarDay.from(day);
        // The day cells are the calendar library's CheckedTextViews. getDate is looked up by name,
        // and setAccessible lets invoke work when the cell's class is not public. If no cell
        // matches, find returns null and performClick throws.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> {
            if (!(v instanceof CheckedTextView)) return false;
            try {
                Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                return target.equals(getDate.invoke(v));
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }).performClick();
    }

    @Test
    public void calendarSyncsTheMonthAndShowsAPickedDay() {
        Calendar now = Calendar.getInstance();
        // The picked day is the 1st of this month, or the 2nd when today is the 1st, so it is
        // never today and the "today" label must hide.
        int day = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.DAY_OF_MONTH, day);
        String key = DiaryHelper.formatDate(picked.getTimeInMillis());
        signUp();
        // Both records exist only on the server, so the local day appears only after the app syncs
        // the month.
        api("POST", "user/waters/", "data[0][date]", key + " 10:00", "data[0][value]", "1500");
        api("POST", "user/result/workouts/", "data[0][id]", "1", "data[0][burned_calories]", "210",
                "data[0][date]", key + " 11:00", "data[0][value]", "600");
        View d = diary(openDiary());
        // Waits until the monthly sync has stored the picked day locally.
        until(() -> DiaryHelper.loadItem(context, key) != null);
        assertTrue(count("GET /user/diary/get_for_month/?date=" + key.substring(0, 7)) > 0);

        pick(d, picked);
        until(() -> text(d, R.id.textViewWaterCount).equals(litres(1.5f)));
        // The pattern "d MMMM yyyy" in the default locale gives, for example, "1 March 2024" in
        // English.
        assertEquals(new SimpleDateFormat("d MMMM yyyy").format(picked.getTime()), text(d, R.id.textViewDate));
        assertEquals("210", text(d, R.id.textViewWorkoutKcal));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.textViewToday).getVisibility());
    }

    @Test
    public void waterIsLoggedUndoneAndSent() {
        DiaryHelper.addWater(context, 1800);
        signUp();
        View d = diary(openDiary());
        long sent = count("POST /user/waters/");
        d.findViewById(R.id.imageViewWater100).performClick();
        d.findViewById(R.id.imageViewWater250).performClick();
        // The 100 and 250 ml taps reach the server as one post, bringing the total from 1800 to
        // 2150 ml.
        until(() -> count("POST /user/waters/") == sent + 1);
        d.findViewById(R.id.imageViewWater330).performClick();
        until(() -> count("POST /user/waters/") == sent + 2);
        d.findViewById(R.id.imageViewUndoWater).performClick();
        // Undo removes the last 330 ml: 1800 + 100 + 250 + 330 - 330 = 2150 ml, which is 2.15 l.
        until(() -> count("POST /user/waters/") == sent + 3);
        pass(300);
        assertEquals(litres(2.15f), text(d, R.id.textViewWaterCount));
        assertEquals(2150, DiaryHelper.loadItem(context, DiaryHelper.todayKey()).getWater().getPassed());
        assertEquals(2150, serverToday().getAsJsonObject("water").get("passed").getAsInt());
    }

    @Test
    public void fitStepsAreShownAfterPermissionAndSent() {
        HistoryClient.putSteps(System.currentTimeMillis(), 6400);
        signUp();
        MainActivity main = openDiary();
        View d = diary(main);
        // Without Fit permission, tapping the step icon starts an activity for result to ask for
        // it.
        d.findViewById(R.id.imageViewStep).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(ask);
        Fitness.setPermissionForTest(context, true);
        // Permission is granted before the result is delivered, so the app's check after RESULT_OK
        // succeeds.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        until(() -> text(d, R.id.textViewStepCount).equals("6400"));
        // With Fit data the goal shows 10000, where it showed 5000 without permission.
        assertEquals("10000", text(d, R.id.textViewStepGoal));

        // More steps counted later show when today is picked again, and reach the server.
        HistoryClient.putSteps(System.currentTimeMillis(), 8000);
        pick(d, Calendar.getInstance());
        until(() -> text(d, R.id.textViewStepCount).equals("8000"));
        // The server keeps no entry until the steps are posted, so null is treated as not yet
        // synced.
        until(() -> { JsonObject day = serverToday(); return day != null && day.getAsJsonObject("steps").get("passed").getAsInt() == 8000; });
    }

    /**
     * values go to chest, waist, hips, leg and weight in that order; fewer than five throws.
     */
    private static void fill(Activity a, String... values) {
        int[] ids = {R.id.editTextChest, R.id.editTextWaist, R.id.editTextHips, R.id.editTextLeg, R.id.editTextWeight};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.textViewSave).performClick();
    }

    @Test
    public void measurementsAreCheckedSavedColouredAndDeleted() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's measure of 90, 70, 95, 55 and 80 is saved only locally and serves as the
        // baseline for colouring.
        new MeasureRepository(context).saveMeasure(new MeasureItem(yesterday.getTimeInMillis(), 90, 70, 95, 55, 80));
        signUp();
        MainActivity main = openDiary();
        diary(main).findViewById(R.id.imageViewCalculator).performClick();
        MeasureActivity m = next(main, MeasureActivity.class);
        long posted = count("POST /user/parameter/");

        // A chest of 5 against yesterday's 90 is rejected with the "entered incorrectly" message.
        fill(m, "5", "70", "95", "55", "80");
        pass(300);
        assertNotNull(withText(m.getWindow().getDecorView(), m.getString(R.string.data_entered_incorrectly)));

        fill(m, "95", "68", "95", "55", "80");
        RecyclerView history = m.findViewById(R.id.recyclerHistory);
        // One post and two rows show the valid entry was both sent and listed.
        until(() -> count("POST /user/parameter/") == posted + 1 && history.getChildCount() == 2);
        View newest = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("95", ((TextView) newest.findViewById(R.id.textViewChest)).getText().toString());
        // Chest rose from 90 to 95 and shows red; waist fell from 70 to 68 and shows blue.
        assertEquals(m.getColor(R.color.red_history), ((TextView) newest.findViewById(R.id.textViewChest)).getCurrentTextColor());
        assertEquals(m.getColor(R.color.blue_history), ((TextView) newest.findViewById(R.id.textViewWaist)).getCurrentTextColor());
        // Recycled for the last row, the view has plain colours again.
        RecyclerView.ViewHolder holder = history.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) history.getAdapter()).bindViewHolder(holder, 1);
        assertEquals(m.getColor(R.color.main_text), ((TextView) newest.findViewById(R.id.textViewChest)).getCurrentTextColor());
        ((RecyclerView.Adapter) history.getAdapter()).bindViewHolder(holder, 0);
        // The server holds only today's post, since yesterday's measure was saved locally.
        assertEquals(1, api("GET", "user/parameter/").getAsJsonArray("data").size());

        newest.findViewById(R.id.textViewDate).performClick();
        pass(300);
        DialogFragment sheet = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("ParameterBottomSheet");
        sheet.getDialog().findViewById(R.id.textViewDelete).performClick();
        // The delete request names today's date key in its path.
        until(() -> history.getAdapter().getItemCount() == 1 && count("DELETE /user/parameter/" + DiaryHelper.todayKey()) == 1);
        assertEquals(0, api("GET", "user/parameter/").getAsJsonArray("data").size());
    }

    @Test
    public void emptyLocalHistoryLoadsTheServersMeasures() {
        signUp();
        // The server has one measure while local history is empty, so the screen must load it.
        api("POST", "user/parameter/", "chest", "91", "waist", "70", "hips", "95", "leg", "55", "weight", "80");
        MeasureActivity m = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        RecyclerView history = m.findViewById(R.id.recyclerHistory);
        until(() -> history.getChildCount() == 1);
        assertEquals("91", ((TextView) history.getChildAt(0).findViewById(R.id.textViewChest)).getText().toString());
        // The loaded measure is also stored locally as one entry in the "measure" preferences.
        assertEquals(1, context.getSharedPreferences("measure", 0).getAll().size());
    }

    @Test
    public void calculatorComparesFirstAndLastMeasures() {
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        MeasureRepository repository = new MeasureRepository(context);
        // The first measure is a month old (90, 70, 95, 55, 80) and the newest is 95, 66, 95, 55,
        // 78.5.
        repository.saveMeasure(new MeasureItem(first.getTimeInMillis(), 90, 70, 95, 55, 80));
        repository.saveMeasure(new MeasureItem(95, 66, 95, 55, 78.5f));
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.layoutMeasures).getVisibility());
        // The differences are chest 95 - 90 = +5, waist 66 - 70 = -4, hips unchanged and shown as
        // "--", and weight 78.5 - 80 = -1.5.
        assertEquals("+5", ((TextView) calculator.findViewById(R.id.textViewChestDif)).getText().toString());
        assertEquals("-4", ((TextView) calculator.findViewById(R.id.textViewWaistDif)).getText().toString());
        assertEquals("--", ((TextView) calculator.findViewById(R.id.textViewHipsDif)).getText().toString());
        assertEquals("-1.5", ((TextView) calculator.findViewById(R.id.textViewWeightDif)).getText().toString());
        calculator.findViewById(R.id.textViewAddMeasure).performClick();
        assertEquals(1234, shadowOf(calculator).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void workoutDaysAreMarkedInTheCalendarsMonth() {
        DiaryHelper.addWorkout(context, new DiaryDayWorkout("Кардио", 120, 754), "2024-03-07");
        DiaryHelper.addWater(context, 500);
        // Only the workout day counts as a goal day; today's 500 ml of water adds none.
        // Calendar.MARCH is zero-based.
        assertEquals(1, DiaryHelper.getGoalDays(context).size());
        assertTrue(DiaryHelper.getGoalDays(context).contains(CalendarDay.from(2024, Calendar.MARCH, 7)));
    }

    @Test
    public void aWaterTotalTheServerRefusesIsKeptForResending() {
        new RewardHelper(context).waterReward(2100, "2024-03-07 10:00");
        // The refused total is kept in the "water_unsent" preferences, so the wait ends once 2100
        // is stored there.
        until(() -> context.getSharedPreferences("water_unsent", 0).getAll().containsValue(2100));
    }
}
