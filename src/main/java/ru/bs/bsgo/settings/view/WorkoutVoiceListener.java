/*
 * Writes the voice switch's checked state through setWorkoutVoiceRussian on the shared App
 * settings, then saves them through SettingsFragment's settingsStore.
 */
package ru.bs.bsgo.settings.view;

import android.widget.CompoundButton;

import ru.bs.bsgo.App;

class WorkoutVoiceListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  WorkoutVoiceListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    App.getInstance().getSettings().setWorkoutVoiceRussian(isChecked);
    settingsFragment.settingsStore.saveSettings();
  }
}
