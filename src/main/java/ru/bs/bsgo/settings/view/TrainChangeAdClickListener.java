/*
 * Logs the trainer-change screen event with "settings" as its source before opening
 * TrainChangeAdActivity from SettingsFragment's host activity.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import ru.bs.bsgo.helper.AnalyticsEvents;

class TrainChangeAdClickListener implements View.OnClickListener {
  final SettingsFragment settingsFragment;

  TrainChangeAdClickListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    AnalyticsEvents.logTrainerChangeScreen("settings");
    TrainChangeAdActivity.start(settingsFragment.getActivity());
  }
}
