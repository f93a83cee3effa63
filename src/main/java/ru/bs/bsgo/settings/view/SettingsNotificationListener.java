/*
 * Writes the notifications switch into the shared App settings and saves them through
 * settingsStore.
 */
package ru.bs.bsgo.settings.view;

import android.widget.CompoundButton;

import ru.bs.bsgo.App;

class SettingsNotificationListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  SettingsNotificationListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    App.getInstance().getSettings().setNotificationEnabled(isChecked);
    // Saving comes before the water switch is unchecked. That setChecked(false) notifies the water
    // switch's own listener only if its state actually changes.
    settingsFragment.settingsStore.saveSettings();
    // The water reminder cannot stay on without notifications
    if(!isChecked) settingsFragment.switchRemindDrinkWater.setChecked(false);
  }
}
