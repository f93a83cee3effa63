/*
 * Puts a small green dot under each calendar day found in a caller-supplied set. The calendar asks
 * shouldDecorate for each day and applies decorate to the days that match.
 */
package ru.bs.bsgo.diary.view.calendar.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

import ru.bs.bsgo.R;

public class WorkoutDotDecorator implements DayViewDecorator {

    private HashSet<CalendarDay> dates;
    private Context context;
    private Drawable drawable;

    public WorkoutDotDecorator(HashSet<CalendarDay> dates, Context context){
        // The caller's set is stored by reference, not copied, so later changes to it affect later
        // shouldDecorate checks.
        this.dates = dates;
        this.context = context;
        this.drawable = context.getResources().getDrawable(R.drawable.calendar_decorator_workout, null);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        // A new DotSpan with radius 7 is built on each decorate call, coloured from the
        // green_calendar resource.
        facade.addSpan(new com.prolificinteractive.materialcalendarview.spans.DotSpan(7.0F,
                context.getResources().getColor(R.color.green_calendar)));
    }
}
