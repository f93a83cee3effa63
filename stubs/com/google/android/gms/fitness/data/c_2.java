// Stand-in for play-services-fitness Field (obfuscated name c_2): not served.
package com.google.android.gms.fitness.data;

public final class c_2 {

    /** FIELD_STEPS */
    public static final c_2 d = new c_2("steps");

    final String name;

    private c_2(String name) {
        this.name = name;
    }
}
