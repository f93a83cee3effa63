// Stand-in for play-services-fitness DataReadRequest (obfuscated name a_2, Builder a_3): not served.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class a_2 {

    private final long start;
    private final long end;

    a_2(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(start, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public static final class a_3 {

        private final List<DataType> types = new ArrayList<>();
        private long start;
        private long end;

        /** read(dataType) */
        public a_3 a(DataType type) {
            types.add(type);
            return this;
        }

        /** setTimeRange(start, end, unit) */
        public a_3 a(long start, long end, TimeUnit unit) {
            this.start = unit.toMillis(start);
            this.end = unit.toMillis(end);
            return this;
        }

        /** build() */
        public a_2 a() {
            if (types.isEmpty()) throw new IllegalStateException("no data type to read");
            if (start <= 0 || end < start) throw new IllegalStateException("invalid time range");
            return new a_2(start, end);
        }
    }
}
