// Stand-in for play-services-fitness Field: not served.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_STEPS = new Field("steps");

    final String name;

    private Field(String name) {
        this.name = name;
    }
}
