// Stand-in for play-services-fitness HistoryClient: not served. It holds the
// step counts that a test or run has put into it (none at first for each install), one count per
// day, and answers reads from them. Like the real one it refuses an account without the fitness permission.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    /** Start of a day -> the steps counted that day, kept for the running application (install). */
    private static Map<Long, Integer> steps = new TreeMap<>();
    private static Object owner;

    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * Test / run hook: the device counted this many steps on the day of dayMillis (local time),
     * replacing what was put for that day before; 0 clears the day.
     */
    public static void putSteps(long dayMillis, int count) {
        Map<Long, Integer> store = store();
        synchronized (store) {
            if (count > 0) store.put(startOfDay(dayMillis), count);
            else store.remove(startOfDay(dayMillis));
        }
    }

    /** One data set with a data point, at noon, for each day in the range. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (!GoogleSignIn.hasPermissions(account, new Scope(FitnessOptions.ACTIVITY_READ))) {
            return Tasks.forException(new ApiException(new Status(4, "SIGN_IN_REQUIRED")));
        }
        // Only the time range of the request is used here: its data types, aggregation and buckets
        // are ignored and one data set is always returned, unlike the library.
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        DataSource source = new DataSource("estimated_steps");
        List<DataPoint> points = new ArrayList<>();
        Map<Long, Integer> store = store();
        synchronized (store) {
            for (Map.Entry<Long, Integer> day : store.entrySet()) {
                long time = day.getKey() + TimeUnit.HOURS.toMillis(12);
                if (time >= start && time <= end) points.add(new DataPoint(source, day.getValue()));
            }
        }
        List<DataSet> sets = new ArrayList<>();
        sets.add(new DataSet(points));
        return Tasks.forResult(new DataReadResponse(sets));
    }

    private static synchronized Map<Long, Integer> store() {
        Object application = currentApplication();
        if (application != owner) {
            owner = application;
            steps = new TreeMap<>();
        }
        return steps;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
