/*
 * Checks today's step count in the background and notifies when it reaches a new step target.
 * start fetches only when Fit permission is granted; handleSteps compares the result with the last
 * count saved in the step_service preferences, using a ProfitTable read from the profit
 * preferences, then saves and queues any changed count.
 */
package ru.bs.bsgo.diary.view.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Calendar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.steps.StepHelper;
import ru.bs.bsgo.helper.ProfitTable;
import ru.bs.bsgo.helper.WorkoutNotifications;
import ru.bs.bsgo.reward.StepQueue;

public class StepTracker {
    private Context context;
    /**
     * Also the log tag; must match the literal in saveLastSteps, since both read and write the
     * same last count.
     */
    private final String prefsName = "step_service";

    public StepTracker(Context context) {
        this.context = context;
    }

    private void requestTodaySteps() {
        StepHelper stepHelper = new StepHelper(context);

        stepHelper.fetchSteps(Calendar.getInstance().getTimeInMillis()).subscribe(steps -> {
            handleSteps(steps);
        }, e -> {

        });
    }

    private ProfitTable loadProfit() {
        SharedPreferences preferences = context.getSharedPreferences("profit", Context.MODE_PRIVATE);
        String json = preferences.getString("item", "");
        // No stored JSON yields a default ProfitTable.
        if(!json.equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(json, ProfitTable.class);
        } else {
            return new ProfitTable();
        }
    }

    public void start() {
        Log.d(prefsName, "service started");
        if(App.getInstance().getSettings().isFitPermissionGranted()) {
            requestTodaySteps();
        }
    }

    private void handleSteps(int steps) {
        int prev = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getInt("last", 0);
        ProfitTable profitTable = loadProfit();
        // Fires only on a rise that crosses into a new target: if nextStepTarget gives 5000 for
        // 4800 and 10000 for 5100, moving from 4800 to 5100 notifies, but 5100 to 4800 does not.
        if(profitTable.nextStepTarget(prev) != profitTable.nextStepTarget(steps) && steps > prev) {
            WorkoutNotifications.showWaterNotification(context,
                    context.getString(R.string.you_have_completed_the_goal_step),
                    context.getString(R.string.click_to_open_the_app), 2);
        }

        if(prev != steps) {
            saveLastSteps(steps, context);
            StepQueue.addToQueue(steps, context, Calendar.getInstance().getTimeInMillis());
        }
    }

    public static void saveLastSteps(int steps, Context context) {
        context.getSharedPreferences("step_service", Context.MODE_PRIVATE).edit().putInt("last", steps)
                .apply();
    }
}
