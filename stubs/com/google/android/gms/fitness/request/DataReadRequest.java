// Stand-in for play-services-fitness DataReadRequest: not served.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final long start;
    private final long end;

    DataReadRequest(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(start, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {

        private final List<DataType> types = new ArrayList<>();
        private long start;
        private long end;

        public Builder read(DataType type) {
            types.add(type);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.start = unit.toMillis(start);
            this.end = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (types.isEmpty()) throw new IllegalStateException("no data type to read");
            if (start <= 0 || end < start) throw new IllegalStateException("invalid time range");
            // The requested data types are only checked for emptiness and are not kept, so the
            // built request holds just the time range and has no list of types to give back.
            return new DataReadRequest(start, end);
        }
    }
}
