/*
 * Stores the drink-water reminder toggle and saves it. Switching it on also shows
 * WaterSettingsSheet through the fragment's manager under the tag "WaterSettingsBottomSheet",
 * while switching it off only saves.
 */
package ru.bs.bsgo.settings.view;

import android.widget.CompoundButton;

import ru.bs.bsgo.App;
import ru.bs.bsgo.settings.view.water.WaterSettingsSheet;

class WaterReminderListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  WaterReminderListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    App.getInstance().getSettings().setNotificationRemindWater(isChecked);
    settingsFragment.settingsStore.saveSettings();
    if (isChecked) {
      new WaterSettingsSheet().show(settingsFragment.getFragmentManager(), "WaterSettingsBottomSheet");
    }

  }
}
