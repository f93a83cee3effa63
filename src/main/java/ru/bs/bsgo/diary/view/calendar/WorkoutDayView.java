/*
 * Fills the diary's day header: the chosen date, a today label that shows only for the current
 * date, and the name, duration and burned calories of that day's workout. The constructor binds
 * today with no workout, so the view starts with placeholders until bind is called with a real
 * day.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayWorkout;

public class WorkoutDayView {
    private SimpleDateFormat dateFormat;
    private TextView dateText, todayText, workoutNameText, workoutTimeText, workoutKcalText;
    private Activity activity;

    /**
     * Only the minutes and seconds of the span are kept, so whole hours do not appear in the
     * output. It is read in UTC, so no zone offset shifts it.
     */
    private String formatSeconds(int sec) {
        Calendar c = Calendar.getInstance();
        // For 3725 seconds: 3,725,000 ms read in UTC is 01:02:05, so the text is 02:05.
        c.setTimeInMillis(sec*1000);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(c.getTime());
    }

    public WorkoutDayView(Activity activity, View parent) {
        this.activity = activity;

        this.dateText = parent.findViewById(R.id.textViewDate);
        this.todayText = parent.findViewById(R.id.textViewToday);
        this.workoutNameText = parent.findViewById(R.id.textViewWorkoutNameDiary);
        this.workoutTimeText = parent.findViewById(R.id.textViewWorkoutTime);
        this.workoutKcalText = parent.findViewById(R.id.textViewWorkoutKcal);
        // Reused by bind for both the shown date and the today test, so both use the same pattern.
        this.dateFormat = new SimpleDateFormat("d MMMM yyyy");

        bind(Calendar.getInstance(), null);
    }

    public void bind(Calendar calendar, DiaryDayWorkout workout) {
        dateText.setText(dateFormat.format(calendar.getTime()));
        // проверяет активна надпись сегодня или нет
        if (!dateFormat.format(calendar.getTime()).equals(dateFormat.format(Calendar.getInstance().getTime()))) {
            // Comparing formatted strings, not instants, makes any time on the same calendar day
            // count as today; INVISIBLE keeps the label's space in the layout.
            todayText.setVisibility(View.INVISIBLE);
        } else {
            todayText.setVisibility(View.VISIBLE);
        }

        if(workout != null) {
            workoutNameText.setText(workout.getName());
            workoutTimeText.setText(formatSeconds(workout.getSeconds()));
            workoutKcalText.setText(""+workout.getBurned_calories());
        } else {
            workoutNameText.setText(activity.getResources().getText(R.string.workout));
            workoutTimeText.setText("--");
            workoutKcalText.setText("--");
        }
    }
}
