// Stand-in for play-services-fitness DataSet: not served.
package com.google.android.gms.fitness.data;

import java.util.List;

/**
 * Only wraps a list of points.
 */
public final class DataSet {

    private final List<DataPoint> points;

    public DataSet(List<DataPoint> points) {
        this.points = points;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }
}
