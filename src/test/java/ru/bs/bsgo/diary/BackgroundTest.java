package ru.bs.bsgo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.view.history.WaterReminder;
import ru.bs.bsgo.fcm.MessagingService;
import ru.bs.bsgo.utils.WaterSettings;

/**
 * Tests the app's background paths under Robolectric's alarm and notification shadows: the
 * repeating alarm's water and step notifications, the boot receiver, and the push-message service.
 * fireAlarm delivers the app's alarm by hand, checks its 15-minute interval and then moves the
 * looper clock so the work it posts settles. The water reminder is looked up as notification id 1
 * and the step goal notice as id 2. Push tests call MessagingService directly and count the token
 * uploads the backend records.
 */
public class BackgroundTest extends DiaryTestCase {

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers the app's repeating alarm as the system would. */
    private void fireAlarm() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // peek returns the soonest alarm without removing it, so this assumes the app's repeating
        // alarm is the next one scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // 15 * 60 * 1000 = 900,000 ms.
        assertEquals(15 * 60 * 1000, alarm.interval);
        shadowOf(alarms).fireAlarm(alarm);
        // 300 ms of looper time lets the work posted by the alarm's receiver run.
        pass(300);
    }

    @Test
    public void waterReminderIsPostedUntilTheDaysWaterPassesTheGoal() {
        signUp();
        MainActivity main = openDiary();
        // Start 0 and end 86,400,000 ms span a whole day, so the hour the test runs at does not
        // matter.
        WaterSettings.setWaterStart(context, 0);
        WaterSettings.setWaterEnd(context, 24 * 60 * 60 * 1000L);
        main.findViewById(R.id.navigation_settings).performClick();
        main.findViewById(R.id.switchRemindDrinkWater).performClick();
        pass(300);

        fireAlarm();
        Notification reminder = shadowOf(notifications()).getNotification(1);
        assertNotNull(reminder);
        assertEquals(context.getString(R.string.dont_forget_to_drink_water), shadowOf(reminder).getContentTitle());
        assertEquals(SplashScreen.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        notifications().cancelAll();
        main.findViewById(R.id.navigation_diary).performClick();
        View d = diary(main);
        // Seven 330 ml taps add 2310 ml, above the 2 l goal the diary shows.
        for (int i = 0; i < 7; i++) d.findViewById(R.id.imageViewWater330).performClick();
        // Putting the last reminder two hours back keeps the second alarm from being skipped for
        // coming too soon. Only the day's water total can then keep it silent.
        WaterReminder.saveLastReminderTime(System.currentTimeMillis() - 2 * 60 * 60 * 1000L, context);
        fireAlarm();
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void stepsAboveTheTargetAreStoredAndNotifiedOnce() {
        Fitness.setPermissionForTest(context, true);
        // Records 6000 steps for now in the Fit history, which the alarm's step check reads.
        HistoryClient.putSteps(System.currentTimeMillis(), 6000);
        signUp();
        openDiary();

        fireAlarm();
        // The step read runs asynchronously, so until keeps moving the looper clock until
        // notification 2 appears.
        until(() -> shadowOf(notifications()).getNotification(2) != null);
        assertEquals(context.getString(R.string.you_have_completed_the_goal_step),
                shadowOf(shadowOf(notifications()).getNotification(2)).getContentTitle());
        assertEquals(6000, DiaryHelper.loadItem(context, DiaryHelper.todayKey()).getSteps().getPassed());

        notifications().cancelAll();
        // A second alarm with the same step total must post nothing, which shows the goal notice
        // is sent once.
        fireAlarm();
        pass(500);
        assertNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void bootSchedulesTheAlarm() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The 100 ms of looper time lets the boot receiver schedule the alarm before it is peeked.
        pass(100);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(15 * 60 * 1000, shadowOf(alarms).peekNextScheduledAlarm().interval);
    }

    @Test
    public void aWaterTicketMessageShowsTheBannerWhichGoesAway() {
        signUp();
        MainActivity main = startApp();
        Map<String, String> data = new HashMap<>();
        data.put("type", "ticket_water_profit");
        data.put("tickets", "1");
        data.put("water_profit_value", "2000");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data, "Выпито 2000 мл воды"));
        pass(300);

        LinearLayout banner = main.findViewById(R.id.notificationLayout);
        assertEquals(1, banner.getChildCount());
        assertNotNull(withText(banner, "Выпито 2000 мл воды"));
        assertNotNull(withText(banner, context.getString(R.string.goal_accomplished)));
        // The message leaves exactly one entry in the "fcm" preferences.
        assertEquals(1, context.getSharedPreferences("fcm", 0).getAll().size());
        // The banner removes itself after a delay, which only passes because until advances the
        // looper clock.
        until(() -> banner.getChildCount() == 0);
    }

    @Test
    public void thePushTokenIsUploadedOnceAndAgainWhenRenewed() {
        signUp();
        // The backend's request log is shared across tests, so counts are taken relative to a
        // baseline.
        long before = count("POST /user/fcm/");
        startApp();
        until(() -> count("POST /user/fcm/") == before + 1);
        // With the token already uploaded, asking again sends nothing, and the count is still
        // before + 1 after a second of looper time.
        MessagingService.registerTokenIfMissing(context);
        pass(1000);
        assertEquals(before + 1, count("POST /user/fcm/"));
        // A renewed token is uploaded again regardless of the earlier upload.
        Robolectric.setupService(MessagingService.class).onNewToken("renewed");
        until(() -> count("POST /user/fcm/") == before + 2);
    }
}
