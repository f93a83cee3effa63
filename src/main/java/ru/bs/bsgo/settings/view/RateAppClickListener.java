/*
 * Handles the settings entry for rating the app, and sends the user either to RateAppDialog's
 * dialog or straight to the store.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import ru.bs.bsgo.helper.RateAppDialog;

class RateAppClickListener implements View.OnClickListener {
  final SettingsFragment settingsFragment;

  RateAppClickListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onClick(View view) {
    // Does nothing once detached from its activity. Unrated users get the rate dialog, others go
    // straight to the Play Store.
    if (settingsFragment.getActivity() == null) return;
    // RateAppDialog.isRated decides which branch runs for this activity, so the dialog appears
    // only until the app counts as rated.
    if (!RateAppDialog.isRated(settingsFragment.getActivity())) {
      RateAppDialog.showRateDialog(settingsFragment.getActivity());
    } else {
      RateAppDialog.openPlayStore(settingsFragment.getActivity());
    }
  }
}
