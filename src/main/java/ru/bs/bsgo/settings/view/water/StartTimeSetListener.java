/*
 * Stores the time chosen in the start-time picker on the sheet and refreshes its label. Nothing is
 * persisted until save is tapped.
 */
package ru.bs.bsgo.settings.view.water;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class StartTimeSetListener
        implements TimePickerDialog.OnTimeSetListener {
    final WaterSettingsSheet sheet;

    StartTimeSetListener(WaterSettingsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // For example, 7:15 becomes 7*3,600,000 + 15*60,000 = 26,100,000 ms.
        long timeInMillis = (1000 * 60 * 60) * hourOfDay + 1000 * 60 * minute;
        sheet.startTimeMillis = timeInMillis;
        sheet.startTimeView.setText(sheet.formatTime(timeInMillis));
    }
}
