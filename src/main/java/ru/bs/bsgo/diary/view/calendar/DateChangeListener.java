/*
 * Forwards a tapped calendar day to the DateSelectionListener as day, month, year and then cancels
 * the shared dialog, whose dismiss listener restores the pin icon. With a null listener nothing is
 * forwarded and the dialog stays open.
 */
package ru.bs.bsgo.diary.view.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class DateChangeListener implements OnDateSelectedListener {
    final CalendarDialog calendar;
    final CalendarDialog.DateSelectionListener listener;

    DateChangeListener(CalendarDialog calendar, CalendarDialog.DateSelectionListener listener) {
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if(listener != null) {
            listener.onDaySelected(date.getDay(), date.getMonth(), date.getYear());
            calendar.dialog.cancel();
        }
    }
}
