/*
 * Builds notifications on two channels: "workout water" for reminders and a loading progress
 * notice, and "workout loading" for a download notice. Each public method first registers its
 * channel, which has effect only on Android 8.0 and later, then sets up a NotificationCompat
 * builder with the app icon. showWaterNotification posts the notification itself under the
 * caller's id. The other two methods return a builder or a built Notification for the caller to
 * use.
 */
package ru.bs.bsgo.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;

public class WorkoutNotifications {

    public static void showWaterNotification(Context context, String title, String content, int id) {
        // Creating a channel again with the same id updates its name and description without
        // adding a second channel.
        createWaterChannel(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                "workout water")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);

        Intent resultIntent = new Intent(context, SplashScreen.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds any parent activities declared for SplashScreen, so Back from the opened screen
        // follows that hierarchy.
        stackBuilder.addParentStack(SplashScreen.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every water notification shares one
        // PendingIntent, refreshed on each call.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing an id replaces the earlier notification that has the same id instead of adding
        // another.
        notificationManager.notify(id, notificationBuilder.build());
    }

    private static void createWaterChannel(Context context) {
        // Below API 26 channels do not exist, and the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.notifications);
            String description = context.getResources().getString(R.string.notification_in_app);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("workout water", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createLoadingChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Загрузка";
            String description = "Уведомление о загрузке тренировки";
            // Low importance shows the notice without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("workout loading", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static NotificationCompat.Builder buildWaterProgressNotification(Context context, int id) {
        createWaterChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "workout water");
        builder.setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentTitle(context.getResources().getString(R.string.trainer_loading))
                .setProgress(id, 0, true);
        return builder;
    }

    public static Notification buildLoadingNotification(Context context) {
        createLoadingChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "workout loading");
        builder.setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentTitle("Тренировка скачивается")
                .setProgress(10,1, true);
        return builder.build();
    }
}
