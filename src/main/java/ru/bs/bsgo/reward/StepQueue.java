/*
 * Keeps pending step counts in a private SharedPreferences file, with one JSON-encoded
 * RewardStepItem per calendar day, until clearQueue wipes the file.
 */
package ru.bs.bsgo.reward;

import android.content.Context;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class StepQueue {

    private static final String SH_NAME = "step_queue";

    public static void addToQueue(int steps, Context context, long timestamp){

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        // The day string is the key, so a second call on the same day replaces the first; the
        // stored item itself carries minute precision.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        RewardStepItem rewardStepItem = new RewardStepItem(simpleDateFormat.format(c.getTime()),steps);
        String json = new Gson().toJson(rewardStepItem);

        context.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(date, json)
                .apply();
    }

    /**
     * Removes every entry at once, whatever its day.
     */
    public static void clearQueue(Context context){
        context.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Rebuilds each stored item from its JSON. The list follows whatever order getAll's map
     * yields, and it is empty when nothing is queued.
     */
    public static ArrayList<RewardStepItem> getList(Context context){
        ArrayList<RewardStepItem> list = new ArrayList<>();
        Gson gson = new Gson();

        Map<String,?> map = context.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE)
                .getAll();

        for (Map.Entry<String, ?> entry : map.entrySet()) {
            list.add(gson.fromJson(entry.getValue().toString(),RewardStepItem.class));
        }

        return list;
    }
}
