/*
 * Tap handler for the calendar pin row; each tap makes CalendarDialog swap the pin icon and show
 * the dialog, building it on first use.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.view.View;

class PinClickListener implements View.OnClickListener {
    final CalendarDialog calendarDialog;
    final CalendarDialog.DateSelectionListener callback;

    PinClickListener(CalendarDialog calendarDialog, CalendarDialog.DateSelectionListener callback) {
        this.calendarDialog = calendarDialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        calendarDialog.toggleCalendar(callback);
    }
}
