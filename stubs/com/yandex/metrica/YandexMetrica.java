// Stand-in for Yandex Metrica's YandexMetrica: a plain analytics stand-in that sends nothing and
// logs each event.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activated");
    }

    /**
     * Does nothing here, while the library tracks activity starts and pauses itself.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
        Log.d(TAG, name + ": " + attributes);
    }

    public static void reportEvent(String name, String json) {
        Log.d(TAG, name + ": " + json);
    }
}
