// Stand-in for play-services-fitness Value: not served.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int value;

    Value(int value) {
        this.value = value;
    }

    /**
     * Returns the number whatever the field format, while the library's asInt throws when the
     * value is not an int.
     */
    public int asInt() {
        return value;
    }
}
