// Stand-in for play-services-fitness DataPoint: not served. One step count at a time.
package com.google.android.gms.fitness.data;

public final class DataPoint {

    private final DataSource source;
    private final int steps;

    public DataPoint(DataSource source, int steps) {
        this.source = source;
        this.steps = steps;
    }

    /** getOriginalDataSource() */
    public DataSource f() {
        return source;
    }

    /** getValue(field): only FIELD_STEPS is recorded. */
    public Value a(c_2 field) {
        if (field != c_2.d) throw new IllegalArgumentException("no field " + field.name);
        return new Value(steps);
    }
}
