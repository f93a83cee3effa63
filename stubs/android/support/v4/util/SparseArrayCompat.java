// Stand-in for the Android support library's SparseArrayCompat (support-compat 25, used by
// material-calendarview 1.4.3): not served. It is the served AndroidX one.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
