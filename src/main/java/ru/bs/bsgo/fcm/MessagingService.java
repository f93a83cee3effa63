package ru.bs.bsgo.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import ru.bs.bsgo.reward.custom.MiniMainNotification;

/**
 * Handles incoming push messages and logs each one into the fcm preferences file, keyed by the
 * minute it arrived.
 */
public class MessagingService extends FirebaseMessagingService {

    private final String logTag = "messaging_service";

    /**
     * The token is stored only after the server accepts it. A missing key therefore means no
     * upload has succeeded yet, so a new request is made.
     */
    public static void registerTokenIfMissing(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("fcm_token", Context.MODE_PRIVATE);
        if (!preferences.contains("token")) {
            requestToken(context);
        }
    }

    @Override
    public void b(String token) {
        Log.d(logTag, "Refreshed token received");
        requestToken(this);
    }

    public static void requestToken(Context context) {
        FirebaseInstanceId.b().c().addOnCompleteListener(new TokenCompleteListener(context));
    }

    @Override
    public void a(c_2 remoteMessage) {
        super.a(remoteMessage);
        Log.d(logTag, "from: " + remoteMessage.f());
        Log.d(logTag, "id: " + remoteMessage.g());
        Log.d(logTag, "type: " + remoteMessage.u());
        Log.d(logTag, "key: " + remoteMessage.d());

        String entry = " from: " + remoteMessage.f();
        entry += " id: " + remoteMessage.g();
        entry += " type: " + remoteMessage.u();
        entry += " key: " + remoteMessage.d();

        // Check if message contains a data payload together with a notification.
        if (remoteMessage.e().size() > 0 && remoteMessage.v() != null) {
            Log.d(logTag, "message data payload: " + remoteMessage.e());
            entry += " data: " + remoteMessage.e();

            // Tickets are handled only when both parts exist, because the second argument is read
            // from remoteMessage.v().
            handleTicketData(remoteMessage.e(), remoteMessage.v().a());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.v() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.v().a());
            entry += " notification: " + remoteMessage.v().a();
        }

        // The key has minute resolution. Two messages in the same minute share a key, and the
        // later entry overwrites the earlier one.
        String time = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(Calendar.getInstance().getTime()) + "";

        SharedPreferences preferences = getSharedPreferences("fcm", Context.MODE_PRIVATE);
        preferences.edit().putString(time, entry).apply();
    }

    /**
     * Nothing happens unless both type and tickets are present. A non-numeric tickets value throws
     * NumberFormatException.
     */
    private void handleTicketData(Map<String, String> data, String message) {
        if (data.containsKey("type") && data.containsKey("tickets")) {
            String type = data.get("type");
            int coins = Integer.parseInt(data.get("tickets"));
            Log.d(logTag, "workWithData, type: " + type + " coins: " + coins);
            if (type.equals("ticket_step_profit")) {
                // This value is parsed before the notification is shown, so it must be present and
                // numeric for the notification to appear.
                int value = Integer.parseInt(data.get("step_profit_value"));
                MiniMainNotification.show(message, coins);
            } else if (type.equals("ticket_water_profit")) {
                int value = Integer.parseInt(data.get("water_profit_value"));
                MiniMainNotification.show(message, coins);
            } else if (type.equals("ticket_workout_result")) {

            }
        }
    }
}
