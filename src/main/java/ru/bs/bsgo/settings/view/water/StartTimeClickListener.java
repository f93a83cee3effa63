/*
 * Opens WaterSettingsSheet's start-time picker, preset to the current start time, when the
 * start-time label is tapped.
 */
package ru.bs.bsgo.settings.view.water;

import android.view.View;

class StartTimeClickListener implements View.OnClickListener {
    final WaterSettingsSheet sheet;

    StartTimeClickListener(WaterSettingsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.showStartTimePicker();
    }
}
