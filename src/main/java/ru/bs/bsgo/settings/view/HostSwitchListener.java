/*
 * Handles the host toggle in SettingsFragment, and isChecked alone decides which backend
 * HostSwitcherKt makes active.
 */
package ru.bs.bsgo.settings.view;

import android.content.Intent;
import android.widget.CompoundButton;

import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.profile.view.ProfileEditActivity;
import ru.bs.bsgo.retrofit.HostSwitcherKt;

class HostSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment settingsFragment;

  HostSwitchListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  // Switches the backend host and restarts the app from the splash screen
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    HostSwitcherKt.setActiveHost(settingsFragment.getActivity(), isChecked);
    ProfileEditActivity.clearPreferences(settingsFragment.getActivity());
    settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), SplashScreen.class));
    // SplashScreen is started first, while the fragment's activity still exists to launch it.
    // finishAffinity then closes this activity and those below it that share its affinity.
    settingsFragment.getActivity().finishAffinity();
  }
}
