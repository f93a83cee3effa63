package ru.bs.bsgo.diary.view.calendar.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.c_2;
import com.prolificinteractive.materialcalendarview.i;
import com.prolificinteractive.materialcalendarview.j;

import java.util.HashSet;

import ru.bs.bsgo.R;

/**
 * Marks every day held in the given set. The set is kept as passed, not copied, so the caller and
 * this decorator share it.
 */
public class WorkoutDotDecorator implements i {

    private HashSet<c_2> dates;
    private Context context;
    private Drawable drawable;

    public WorkoutDotDecorator(HashSet<c_2> hashSet, Context context){
        this.dates = hashSet;
        this.context = context;
        this.drawable = context.getResources().getDrawable(R.drawable.calendar_decorator_workout, null);
    }

    @Override
    public boolean a(c_2 day) {
        return dates.contains(day);
    }

    @Override
    public void a(j facade) {
        facade.a(new com.prolificinteractive.materialcalendarview.b.a_2(7.0F,
                context.getResources().getColor(R.color.green_calendar)));
    }
}
