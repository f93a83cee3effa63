// Stand-in for Firebase Performance Trace: not served. A trace only measures and logs its time.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public final class Trace {

    private final String name;
    private long start;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        start = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.d("Trace", name + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
