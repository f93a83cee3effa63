/*
 * Runs the sheet's save step on tap, which checks both times and persists them only if they pass.
 */
package ru.bs.bsgo.settings.view.water;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final WaterSettingsSheet sheet;

    SaveClickListener(WaterSettingsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.saveTimes();
    }
}
