package ru.bs.bsgo.diary.view.calendar.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.c_2;
import com.prolificinteractive.materialcalendarview.i;
import com.prolificinteractive.materialcalendarview.j;

import java.util.HashSet;

import ru.bs.bsgo.R;

/**
 * Matches exactly one day, the value from c_2.e() taken once at construction. It is never
 * refreshed afterwards.
 */
public class TodayCircleDecorator implements i {

    private Context context;
    private HashSet<c_2> dates;
    private Drawable drawable;

    public TodayCircleDecorator(Context context) {
        this.context = context;
        this.dates = new HashSet<>();
        this.dates.add(c_2.e());
        // Loaded once here and reused for every matching day.
        this.drawable = context.getResources().getDrawable(R.drawable.circle_border_violet, null);
    }

    @Override
    public boolean a(c_2 day) {
        return dates.contains(day);
    }

    @Override
    public void a(j facade) {
        facade.a(drawable);
    }
}
