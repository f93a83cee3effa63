/*
 * Keeps one diary entry per day in a private SharedPreferences file, keyed by a yyyy-MM-dd string,
 * with the DiaryDayItem stored as Gson JSON. The add methods share one read-modify-write pattern:
 * they load the day's entry or start a new one, change a single part and write the whole entry
 * back through saveItem. Water and step goals come from the app's profit table for the value being
 * stored. getGoalDays scans every stored day and collects those whose entry reports a reached
 * goal.
 */
package ru.bs.bsgo.diary.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import ru.bs.bsgo.App;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItemElement;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayWorkout;

public class DiaryHelper {
    /**
     * Name of the SharedPreferences file that holds every day's entry; each method here reads or
     * writes only this file.
     */
    private static String prefsName = "diary_history";

    public static DiaryDayItem loadItem(Context context, String date) {
        // Returns null when the day has no entry, so callers must handle null.
        if (!hasItem(context, date)) return null;
        SharedPreferences pref = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        String json = pref.getString(date, "");
        Gson gson = new Gson();
        return gson.fromJson(json, DiaryDayItem.class);
    }

    private static boolean hasItem(Context context, String date) {
        SharedPreferences pref = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        return pref.contains(date);
    }

    public static void addWater(Context context, int water) {
        DiaryDayItem item;
        if (hasItem(context, todayKey()))
            item = loadItem(context,todayKey());
        else item = new DiaryDayItem();
        // The given amount replaces any earlier water value for today rather than adding to it,
        // and the goal is recomputed from that amount.
        int goal = App.getInstance().getProfitTable().nextWaterTarget(water);
        item.setWater(new DiaryDayItemElement(water,goal));
        saveItem(context,item,todayKey());
    }

    public static void addSteps(Context context, int steps, long date) {
        // Converts the epoch-millisecond date to the same yyyy-MM-dd form used as the key, so step
        // counts for past days land on their own entries.
        String key = formatDate(date);
        DiaryDayItem item;
        if (hasItem(context, key)) item = loadItem(context,key);
        else item = new DiaryDayItem();
        int goal = App.getInstance().getProfitTable().nextStepTarget(steps);
        item.setSteps(new DiaryDayItemElement(steps,goal));
        saveItem(context,item,key);
    }

    // A workout already stored for the day is not overwritten.
    public static void addWorkout(Context context, DiaryDayWorkout workout, String key) {
        DiaryDayItem item;
        if (hasItem(context, key)) item = loadItem(context,key);
        else item = new DiaryDayItem();
        if (item.getWorkout()==null){
            item.setWorkout(workout);
            saveItem(context,item,key);
        }
    }

    public static void saveItem(Context context, DiaryDayItem item, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        SharedPreferences pref = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // following loadItem already sees the new entry.
        pref.edit().putString(key, json).apply();
    }

    public static String formatDate(long date){
        // Formats in the device's default time zone, so the same millisecond value can map to a
        // different day key on devices in other zones.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String todayKey(){
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    public static Collection<CalendarDay> getGoalDays(Context context){
        SharedPreferences pref = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        Collection<CalendarDay> goalDays = new HashSet<>();
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            android.util.Log.d("diary_helper","entry key: "+entry.getKey());
            // Every key in the file must be three dash-separated integers; any other key makes
            // parseInt or the array index throw and ends the scan.
            String[] split = entry.getKey().split("-");
            android.util.Log.d("diary_helper","splitted: "+split.length);
            // The key's month is 1-based, so one is subtracted for CalendarDay; a key with month
            // 03 gives month 2.
            CalendarDay day = CalendarDay.from(Integer.parseInt(split[0]),Integer.parseInt(split[1]) - 1,Integer.parseInt(split[2]));
            Gson gson = new Gson();
            DiaryDayItem item = gson.fromJson(entry.getValue().toString(),DiaryDayItem.class);
            if (item.isGoal()) goalDays.add(day);
        }
        return goalDays;
    }
}
