// Stand-in for play-services-fitness DataType: not served.
package com.google.android.gms.fitness.data;

public final class DataType {

    /** TYPE_STEP_COUNT_DELTA */
    public static final DataType a = new DataType("com.google.step_count.delta");
    /** AGGREGATE_STEP_COUNT_DELTA */
    public static final DataType Q = new DataType("com.google.step_count.delta");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
