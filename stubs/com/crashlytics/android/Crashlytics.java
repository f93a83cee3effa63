// Stand-in for Crashlytics: not served. Keys are only logged.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
        // Keys are only logged and never added to crash reports.
        Log.d("Crashlytics", key + " = " + value);
    }
}
