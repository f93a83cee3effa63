package ru.bs.bsgo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.TimeZone;

import ru.bs.bsgo.App;

public class SupportReport {

    public static String tickets = null;

    /**
     * The report begins with five newlines, so the diagnostics sit below an empty area at the top
     * of the body.
     */
    public static void sendSupportEmail(Activity activity) {

        int version;
        String res = "\n\n\n\n\n";
        // If the package lookup fails, the App code line is left out and the rest of the report is
        // still built.
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            version = info.versionCode;
            res += "App code: " + version + "\n";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A user id of 0 is treated as absent and is not reported.
        if(App.getInstance().getSettings().getUserId() != 0) {
            res += "User id: " + App.getInstance().getSettings().getUserId() + "\n";
        }
        res += "Version sdk: " + Build.VERSION.SDK_INT + "\n";
        res += "Premium: " + App.getInstance().getPremium().isPremium() + "\n";
        // tickets is a static field that other code may set; while it is null, the Tickets line is
        // omitted.
        if ( tickets != null ) {
            res += "Tickets: " + tickets + "\n";
        }
        res += "Manufacturer: " + Build.MANUFACTURER + "\n";
        res += "Device: " + Build.DEVICE + "\n";
        res += "Model: " + Build.MODEL + "\n";

        // Integer division truncates to whole hours and uses the raw offset, which excludes
        // daylight saving. A +5:30 zone (19,800,000 ms) gives 5 and is reported as +05:00, and -3
        // hours gives -03:00.
        long timezone =  (TimeZone.getDefault().getRawOffset() / (3600*1000L) );
        String offsetText =  String.format( "%02d:00", Math.abs(timezone) );

        res += "TimeZone: ";
        if (timezone < 0) {
            res += "-" + offsetText;
        } else {
            res += "+" + offsetText;
        }
        res += "\n";

        // Uri.encode percent-escapes the subject and body, so spaces and newlines survive inside
        // the mailto query.
        String uriText = "mailto:"
                + "help@app.example"
                + "?subject=" + Uri.encode("Acme Fitness Android report")
                + "&body=" + Uri.encode( res );

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        // Without a mail app there is nothing to open, which the user is told.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Почтовое приложение не найдено", Toast.LENGTH_LONG).show();
        }
    }
}
