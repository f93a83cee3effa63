/*
 * Static accessors for a daily water time window, stored as two longs in the water_settings
 * preferences file. Values are milliseconds since midnight. When nothing has been saved, the
 * defaults are 36,000,000 (10:00) and 79,200,000 (22:00). The setters accept any long without
 * comparing start with end.
 */
package ru.bs.bsgo.utils;

import android.content.Context;

public class WaterSettings {

    public static long getWaterStart(Context context) {
        return context.getSharedPreferences(
                "water_settings", Context.MODE_PRIVATE
        ).getLong(
                "water_start", 36000000L // 10:00 in milliseconds
        );
    }
    public static long getWaterEnd(Context context) {
        return context.getSharedPreferences(
                "water_settings", Context.MODE_PRIVATE
        ).getLong(
                "water_end", 79200000L // 22:00 in milliseconds
        );
    }

    /**
     * apply writes to disk asynchronously, but it updates the in-memory preferences at once, so a
     * following getWaterStart in the same process already sees the new value.
     */
    public static void setWaterStart(Context context, long start) {
        context.getSharedPreferences(
                "water_settings", Context.MODE_PRIVATE
        ).edit().putLong("water_start", start).apply();
    }
    public static void setWaterEnd(Context context, long end) {
        context.getSharedPreferences(
                "water_settings", Context.MODE_PRIVATE
        ).edit().putLong("water_end", end).apply();
    }
}
