// Stand-in for play-services-fitness DataType: not served.
package com.google.android.gms.fitness.data;

public final class DataType {

    /** TYPE_STEP_COUNT_DELTA */
    public static final DataType a = new DataType();
    /** AGGREGATE_STEP_COUNT_DELTA */
    public static final DataType Q = new DataType();

    private DataType() {
    }
}
