/*
 * Mirrors the preview-exercise switch into the shared App settings. After each change it asks
 * SettingsFragment's settingsStore to save, so the choice persists immediately.
 */
package ru.bs.bsgo.settings.view;

import android.widget.CompoundButton;

import ru.bs.bsgo.App;

class PreviewExerciseListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  PreviewExerciseListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    App.getInstance().getSettings().setPreviewExercise(isChecked);
    settingsFragment.settingsStore.saveSettings();
  }
}
