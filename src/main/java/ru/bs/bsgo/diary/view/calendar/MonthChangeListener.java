/*
 * Relays paging to another month in the calendar to DateSelectionListener.onMonthSelected, passing
 * year before month, the reverse of onDaySelected's order. Unlike a day tap it leaves the dialog
 * open, and a null listener makes it do nothing.
 */
package ru.bs.bsgo.diary.view.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

class MonthChangeListener implements OnMonthChangedListener {
    final CalendarDialog calendar;
    final CalendarDialog.DateSelectionListener listener;

    MonthChangeListener(CalendarDialog calendar, CalendarDialog.DateSelectionListener listener) {
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        if(listener != null) {
            listener.onMonthSelected(date.getYear(), date.getMonth());
        }
    }
}
