/*
 * Handles Firebase Cloud Messaging callbacks. New tokens go through requestToken, which fetches
 * the instance id and hands the result to TokenCompleteListener for upload. Each incoming message
 * is logged, summarised into one text entry and stored in the "fcm" preferences, keyed by the time
 * to the minute. Messages that carry both a data payload and a notification also go to
 * handleTicketData, which shows an in-app notice for step and water ticket rewards.
 * registerTokenIfMissing starts the same request only when the "fcm_token" preferences lack the
 * key that TokenCompleteListener writes after a successful upload.
 */
package ru.bs.bsgo.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import ru.bs.bsgo.reward.custom.MiniMainNotification;

public class MessagingService extends FirebaseMessagingService {

    private final String logTag = "messaging_service";

    public static void registerTokenIfMissing(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("fcm_token", Context.MODE_PRIVATE);
        // The key is written only after the server accepted an upload, so a failed upload leaves
        // it absent and the next call tries again.
        if (!preferences.contains("token")) {
            requestToken(context);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(logTag, "Refreshed token received");
        // The token argument is not used; requestToken asks Firebase again for the current
        // instance id.
        requestToken(this);
    }

    public static void requestToken(Context context) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenCompleteListener(context));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(logTag, "from: " + remoteMessage.getFrom());
        Log.d(logTag, "id: " + remoteMessage.getMessageId());
        Log.d(logTag, "type: " + remoteMessage.getMessageType());
        Log.d(logTag, "key: " + remoteMessage.getCollapseKey());

        String entry = " from: " + remoteMessage.getFrom();
        entry += " id: " + remoteMessage.getMessageId();
        entry += " type: " + remoteMessage.getMessageType();
        entry += " key: " + remoteMessage.getCollapseKey();

        // Check if message contains a data payload together with a notification.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() != null) {
            Log.d(logTag, "message data payload: " + remoteMessage.getData());
            entry += " data: " + remoteMessage.getData();

            // Tickets are handled only when both parts exist, because the second argument is read
            // from remoteMessage.getNotification().
            handleTicketData(remoteMessage.getData(), remoteMessage.getNotification().getBody());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            entry += " notification: " + remoteMessage.getNotification().getBody();
        }

        // Keys have minute precision, so two messages received in the same minute, such as both at
        // 14:05, share one key and the later entry replaces the earlier one.
        String time = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(Calendar.getInstance().getTime()) + "";

        SharedPreferences preferences = getSharedPreferences("fcm", Context.MODE_PRIVATE);
        preferences.edit().putString(time, entry).apply();
    }

    private void handleTicketData(Map<String, String> data, String message) {
        if (data.containsKey("type") && data.containsKey("tickets")) {
            String type = data.get("type");
            // containsKey only checks that the key exists; a non-numeric tickets value makes
            // parseInt throw a NumberFormatException.
            int coins = Integer.parseInt(data.get("tickets"));
            Log.d(logTag, "workWithData, type: " + type + " coins: " + coins);
            if (type.equals("ticket_step_profit")) {
                // step_profit_value must also be present and numeric, or parseInt throws before
                // the notification is shown.
                int value = Integer.parseInt(data.get("step_profit_value"));
                // Shows the notification body together with the ticket count from the data
                // payload.
                MiniMainNotification.show(message, coins);
            } else if (type.equals("ticket_water_profit")) {
                int value = Integer.parseInt(data.get("water_profit_value"));
                MiniMainNotification.show(message, coins);
            } else if (type.equals("ticket_workout_result")) {

            }
        }
    }
}
