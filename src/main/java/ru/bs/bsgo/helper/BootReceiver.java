/*
 * Broadcast receiver with two roles. After the device boots, it schedules a repeating alarm aimed
 * back at itself. On every other intent, including those alarms, it runs the step tracker and the
 * water reminder check. scheduleAlarm can also be called directly to set up the same alarm.
 */
package ru.bs.bsgo.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import ru.bs.bsgo.diary.view.history.StepTracker;
import ru.bs.bsgo.diary.view.history.WaterReminder;

public class BootReceiver extends BroadcastReceiver {

    public static void scheduleAlarm(Context context) {
        Log.d("alarm_service", "startAlarmService");
        Intent intent = new Intent(context, BootReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // scheduling again replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.d("alarm_service", "alarmManager: " + alarmManager);
        if (alarmManager != null)
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60000 * 3, 60000 * 15, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleAlarm(context);
        } else {
            StepTracker tracker = new StepTracker(context);
            tracker.start();

            WaterReminder waterReminder = new WaterReminder(context);
            waterReminder.checkReminder();
        }
    }
}
