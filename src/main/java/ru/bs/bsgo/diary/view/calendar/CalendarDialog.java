/*
 * Opens a month calendar in a dialog when a pin row in a parent layout is tapped, and relays the
 * user's day and month choices to a DateSelectionListener. The constructor finds the pin views,
 * attaches PinClickListener and inflates the calendar once; the AlertDialog itself is built on the
 * first tap and reused after that. Goal days and today are marked by decorators added through
 * refreshMarkedDays. DateChangeListener closes the shared dialog after a day is picked, which also
 * fires the dismiss listener that flips the pin icon back.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Collection;
import java.util.HashSet;

import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.view.calendar.decorator.TodayCircleDecorator;
import ru.bs.bsgo.diary.view.calendar.decorator.WorkoutDotDecorator;

public class CalendarDialog {
    private Activity activity;
    private View dialogView;
    private MaterialCalendarView calendarView;
    private LinearLayout pinContainer;
    AlertDialog dialog;
    ImageView pinImage;

    public interface DateSelectionListener {
        void onDaySelected(int dayOfMonth, int month, int year);
        void onMonthSelected(int year, int month);
    }

    public CalendarDialog(Activity activity, View parent, DateSelectionListener listener) {
        this.activity = activity;
        // With a null activity nothing is set up: no click listener, no calendar view, and
        // refreshMarkedDays returns early.
        if(activity != null) {
            pinContainer = parent.findViewById(R.id.linearCalendarOpen);
            pinImage = parent.findViewById(R.id.imageViewCalendarPin);

            if(pinContainer!=null)
                pinContainer.setOnClickListener(new PinClickListener(this, listener));

            setupCalendar(listener);
        }
    }

    final void toggleCalendar(DateSelectionListener listener) {
        pinImage.setImageResource(R.drawable.ic_expand_less_black_24dp);

        showDialog();

        // The pin turns back when the calendar closes.
        dialog.setOnDismissListener(d -> pinImage.setImageResource(R.drawable.ic_expand_more_black_24dp));
    }

    public void refreshMarkedDays() {
        if(activity == null || calendarView == null)
            return;

        Collection<CalendarDay> goalDays = DiaryHelper.getGoalDays(activity);
        WorkoutDotDecorator workoutDecorator = new WorkoutDotDecorator((HashSet<CalendarDay>) goalDays, activity);
        calendarView.addDecorator(workoutDecorator);

        TodayCircleDecorator todayCircleDecorator = new TodayCircleDecorator(activity);
        calendarView.addDecorator(todayCircleDecorator);
    }

    private void showDialog() {
        if(dialog != null) {
            dialog.show();
        } else {
            // First show: the builder wraps the view inflated in setupCalendar, and the window
            // background is made transparent so only the layout's own background shows.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
        }
    }

    private void setupCalendar(DateSelectionListener listener) {
        // Inflate the dialog as custom view
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because the view becomes the dialog's content rather than a
        // child of the screen layout.
        dialogView = inflater.inflate(R.layout.alert_calendar, null);

        calendarView = dialogView.findViewById(R.id.calendarView);
        refreshMarkedDays();

        calendarView.setOnMonthChangedListener(new MonthChangeListener(this, listener));
        calendarView.setOnDateChangedListener(new DateChangeListener(this, listener));
    }
}
