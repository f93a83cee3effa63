// Stand-in for play-services-fitness DataPoint: not served. One step count at a time.
package com.google.android.gms.fitness.data;

public final class DataPoint {

    private final DataSource source;
    private final int steps;

    public DataPoint(DataSource source, int steps) {
        this.source = source;
        this.steps = steps;
    }

    public DataSource getOriginalDataSource() {
        return source;
    }

    /** Only FIELD_STEPS is recorded. */
    public Value getValue(Field field) {
        if (field != Field.FIELD_STEPS) throw new IllegalArgumentException("no field " + field.name);
        return new Value(steps);
    }
}
