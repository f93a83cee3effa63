/*
 * Copies the water sound switch state into the shared App settings, then has SettingsFragment's
 * settingsStore save them so the change persists.
 */
package ru.bs.bsgo.settings.view;

import android.widget.CompoundButton;

import ru.bs.bsgo.App;

class WaterSoundListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  WaterSoundListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    App.getInstance().getSettings().setWaterSound(isChecked);
    settingsFragment.settingsStore.saveSettings();
  }
}
