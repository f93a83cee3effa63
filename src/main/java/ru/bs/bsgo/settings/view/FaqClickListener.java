/*
 * Passes a tap to the SettingsFragment it was made with, and keeps a reference to that fragment
 * for as long as it lives.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

class FaqClickListener implements View.OnClickListener {
  final SettingsFragment settingsFragment;

  FaqClickListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onClick(View view) {
    // Opens the FAQ screen through the fragment.
    settingsFragment.openFaq();
  }
}
