// Stand-in for Firebase Performance FirebasePerformance (obfuscated name a_2): not served.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** getInstance() */
    public static a_2 b() {
        return INSTANCE;
    }

    /** newTrace(name) */
    public Trace a(String name) {
        return new Trace(name);
    }
}
