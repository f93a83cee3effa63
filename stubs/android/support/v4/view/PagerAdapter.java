// Stand-in for the Android support library's PagerAdapter (support-core-ui 25, used by
// material-calendarview 1.4.3): not served. It is the served AndroidX PagerAdapter.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
