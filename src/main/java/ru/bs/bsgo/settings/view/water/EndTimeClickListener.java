/*
 * Opens WaterSettingsSheet's end-time picker, preset to the current end time, when the end-time
 * label is tapped.
 */
package ru.bs.bsgo.settings.view.water;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    final WaterSettingsSheet sheet;

    EndTimeClickListener(WaterSettingsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.showEndTimePicker();
    }
}
