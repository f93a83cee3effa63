/*
 * Keeps rewards that could not be sent in SharedPreferences and sends them again later. Workout
 * items pile up as one JSON array under key "list" in prefs "unsent". Water counts sit in prefs
 * "water_unsent", keyed by the minute they were saved. sendUnsent resends the workouts, resends
 * and clears the water entries, then fetches the current step count and queues it for a step
 * reward.
 */
package ru.bs.bsgo.training.model.workout;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import ru.bs.bsgo.steps.StepHelper;
import ru.bs.bsgo.reward.RewardHelper;
import ru.bs.bsgo.reward.RewardStepItem;
import ru.bs.bsgo.reward.RewardWorkoutItem;
import ru.bs.bsgo.reward.StepQueue;

public class UnsentWorkoutStore {
    private final String unsentPrefsName = "unsent";
    private final String listKey = "list";

    public void saveUnsent(Context context, ArrayList<RewardWorkoutItem> items) {
        Gson gson = new Gson();
        ArrayList<RewardWorkoutItem> list = new ArrayList<>();
        String listJson = context.getSharedPreferences(unsentPrefsName, Context.MODE_PRIVATE).getString(listKey, "");
        // An empty string means nothing is stored yet; otherwise the new items are appended to the
        // stored list, so repeated saves add up.
        if (!listJson.isEmpty()) {
            Type type = new UnsentWorkoutsToken(this).getType();
            // The TypeToken subclass keeps the element type; with a raw list Gson would produce
            // map elements instead of RewardWorkoutItem.
            list = new ArrayList<>(gson.fromJson(listJson, type));
        }
        list.addAll(items);
        context.getSharedPreferences(unsentPrefsName, Context.MODE_PRIVATE).edit().putString(listKey, gson.toJson(list)).apply();
    }

    public void clearUnsent(Context context) {
        context.getSharedPreferences(unsentPrefsName, Context.MODE_PRIVATE).edit().remove(listKey).apply();
    }

    /**
     * The workout list is not removed here; only clearUnsent removes it.
     */
    public void sendUnsent(Context context) {
        Gson gson = new Gson();
        ArrayList<RewardWorkoutItem> list = new ArrayList<>();
        // With a null context the method does nothing.
        if (context != null) {
            String listJson = context.getSharedPreferences(unsentPrefsName, Context.MODE_PRIVATE).getString(listKey, "");
            if (!listJson.isEmpty()) {
                Type type = new UnsentRewardsToken(this).getType();
                list = new ArrayList<>(gson.fromJson(listJson, type));
            }
            if (list.size() > 0) {
                new RewardHelper(context).workoutFinished(list, true);
            }

            if (context.getSharedPreferences("water_unsent", Context.MODE_PRIVATE).getAll().size() > 0) {
                for (Map.Entry<String, ?> mapItem : context.getSharedPreferences("water_unsent", Context.MODE_PRIVATE).getAll().entrySet()) {
                    Log.d("map values", mapItem.getKey() + ": " + mapItem.getValue().toString());
                    // Each stored count is parsed from its string form and sent together with its
                    // timestamp key.
                    new RewardHelper(context).waterReward(Integer.parseInt(mapItem.getValue().toString()), mapItem.getKey());
                }
                // All water entries are removed once each has been handed to RewardHelper, without
                // waiting for the results.
                context.getSharedPreferences("water_unsent", Context.MODE_PRIVATE).edit().clear().apply();
            }

            // A positive step count is queued with the current time, then the whole StepQueue list
            // is sent tagged "unsent". Errors are dropped by the empty handler.
            new StepHelper(context).fetchSteps(Calendar.getInstance().getTimeInMillis()).subscribe(steps -> {
                if (steps > 0) {
                    StepQueue.addToQueue(steps, context, Calendar.getInstance().getTimeInMillis());
                    ArrayList<RewardStepItem> stepList = new ArrayList<>(StepQueue.getList(context));
                    if (!stepList.isEmpty())
                        new RewardHelper(context).stepReward(stepList, "unsent");
                }
            }, throwable -> {
            });
        }

    }

    public static void saveWaterReward(Context context, int count) {
        // Keys use local time to the minute, so a second save within the same minute replaces the
        // first count.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        context.getSharedPreferences("water_unsent", Context.MODE_PRIVATE).edit().putInt(sdf.format(cal.getTime()), count).apply();
    }
}
