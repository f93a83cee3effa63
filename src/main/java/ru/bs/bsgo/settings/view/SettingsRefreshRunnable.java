/*
 * Refreshes SettingsFragment by rebinding the stored settings to its views and then setting up its
 * listeners, in that order.
 */
package ru.bs.bsgo.settings.view;

class SettingsRefreshRunnable implements Runnable {
  final SettingsFragment settingsFragment;

  SettingsRefreshRunnable(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void run() {
    settingsFragment.bindSettings();
    settingsFragment.setupListeners();
  }
}
