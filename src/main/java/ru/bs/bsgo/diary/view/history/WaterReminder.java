/*
 * Sends a drink-water notification when reminders are enabled, the time of day falls in the
 * configured window, the last reminder was over an hour ago, and today's diary shows a passed
 * water value of 2000 or less. Each reminder sent stores its time in the water service
 * preferences, which the next check reads.
 */
package ru.bs.bsgo.diary.view.history;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.helper.WorkoutNotifications;
import ru.bs.bsgo.utils.WaterSettings;

public class WaterReminder {
    private Context context;

    public WaterReminder(Context context) {
        this.context = context;
    }

    private boolean shouldRemind() {
        boolean enabled = App.getInstance().getSettings().isNotificationRemindWater();
        if(!enabled)
            return false;
        Calendar calendar = Calendar.getInstance();
        // Milliseconds since midnight, ignoring seconds: 14:30 gives 14*3600000 + 30*60000 =
        // 52,200,000, compared inclusively with WaterSettings' start and end.
        long timeNow = calendar.get(Calendar.HOUR_OF_DAY)*1000*60*60+calendar.get(Calendar.MINUTE)*1000*60;
        if(timeNow >= WaterSettings.getWaterStart(context) && timeNow <= WaterSettings.getWaterEnd(context)) {
            boolean tooEarlyCheck = true;
            long lastReminderTime = context.getSharedPreferences("water service", Context.MODE_PRIVATE)
                    .getLong("time", 0);
            // The absolute gap also blocks a stored time up to an hour ahead; a stored 0 never
            // blocks.
            if (Math.abs(lastReminderTime - calendar.getTimeInMillis()) < 60 * 60 * 1000) {
                tooEarlyCheck = false;
            }
            return tooEarlyCheck;
        }
        return false;
    }

    private void sendReminder() {
        WorkoutNotifications.showWaterNotification(context,
                context.getString(R.string.dont_forget_to_drink_water),
                context.getString(R.string.click_to_open_the_app), 1);
        saveLastReminderTime(Calendar.getInstance().getTimeInMillis(), context);
    }

    public void checkReminder() {
        Log.d("water_service", "start: "+shouldRemind());
        // The day's water is the one DiaryHelper stores under today's key.
        DiaryDayItem today = DiaryHelper.loadItem(context, DiaryHelper.todayKey());
        // A missing day counts as not complete, and exactly 2000 still gets a reminder.
        boolean waterLevelComplete = today != null && today.getWater().getPassed() > 2000;
        if(shouldRemind() && !waterLevelComplete) {
            sendReminder();
        }
    }

    public static void saveLastReminderTime(long time, Context context) {
        context.getSharedPreferences("water service", Context.MODE_PRIVATE).edit().putLong("time", time)
                .apply();
    }
}
