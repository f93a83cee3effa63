/*
 * Writes a problem report with app, device and user details to Cloud Firestore at
 * problems/<MM.yyyy>/<place>/<user id and time>, with the time field filled by the server
 * timestamp.
 */
package ru.bs.bsgo.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.bs.bsgo.App;

public class CrashReporter {

    public static void reportProblem(Context context, String place, String problem) {
        String time = new SimpleDateFormat("dd.MM HH:mm").format(new Date());
        String user = String.valueOf(App.getInstance().getSettings().getUserId());
        Map<String, Object> map = new HashMap<>();
        map.put("exception", problem);
        try {
            // If the package lookup fails, the error is printed and version_app is left out of the
            // map.
            map.put("version_app", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("version_sdk", String.valueOf(Build.VERSION.SDK_INT));
        map.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        map.put("device", String.valueOf(Build.DEVICE));
        map.put("model", String.valueOf(Build.MODEL));
        map.put("time", com.google.firebase.firestore.FieldValue.serverTimestamp());
        // Any exception here is swallowed, so the report is still written, only without user_id.
        try {
            map.put("user_id", String.valueOf(App.getInstance().getSettings().getUserId()));
        } catch (Exception e) {}

        // The document id is the user id, a space and the dd.MM HH:mm time, so two reports from
        // one user for the same place within one minute share a document, and the later set
        // replaces the earlier one.
        FirebaseFirestore.getInstance().collection("problems")
                .document(new SimpleDateFormat("MM.yyyy").format(new Date()))
                .collection(place)
                .document(user + " " + time)
                .set(map);
    }
}
