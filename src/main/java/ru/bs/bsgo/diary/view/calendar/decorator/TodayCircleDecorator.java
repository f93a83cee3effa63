/*
 * Draws a violet circle border behind the current day in the calendar. shouldDecorate checks each
 * day against a one-element set, and decorate applies a drawable that is loaded once in the
 * constructor.
 */
package ru.bs.bsgo.diary.view.calendar.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

import ru.bs.bsgo.R;

/**
 * Matches exactly one day, the value from CalendarDay.today() taken once at construction. It is never
 * refreshed afterwards.
 */
public class TodayCircleDecorator implements DayViewDecorator {

    private Context context;
    private HashSet<CalendarDay> dates;
    private Drawable drawable;

    public TodayCircleDecorator(Context context) {
        this.context = context;
        this.dates = new HashSet<>();
        this.dates.add(CalendarDay.today());
        // getDrawable with a null theme resolves the resource without theme attributes. The same
        // Drawable instance is handed to every decorate call.
        this.drawable = context.getResources().getDrawable(R.drawable.circle_border_violet, null);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.setBackgroundDrawable(drawable);
    }
}
