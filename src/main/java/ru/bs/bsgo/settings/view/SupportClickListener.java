/*
 * Sends a support email from SettingsFragment through SupportReport. The null check skips the tap
 * when the fragment is no longer attached to an activity.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import ru.bs.bsgo.utils.SupportReport;

class SupportClickListener implements View.OnClickListener {
  final SettingsFragment settingsFragment;

  SupportClickListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onClick(View view) {
    if (settingsFragment.getActivity() == null) return;
    SupportReport.sendSupportEmail(settingsFragment.getActivity());
  }
}
