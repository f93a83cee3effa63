/*
 * Stores the time chosen in the end-time picker on the sheet and refreshes its label. Nothing is
 * persisted here.
 */
package ru.bs.bsgo.settings.view.water;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimeSetListener
        implements TimePickerDialog.OnTimeSetListener {
    final WaterSettingsSheet sheet;

    EndTimeSetListener(WaterSettingsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Milliseconds since midnight. For example, 22:30 gives 22*3,600,000 + 30*60,000 =
        // 81,000,000, which stays within int range.
        long timeInMillis = (1000 * 60 * 60) * hourOfDay + 1000 * 60 * minute;
        sheet.endTimeMillis = timeInMillis;
        sheet.endTimeView.setText(sheet.formatTime(timeInMillis));
    }
}
