/*
 * Opens RulesAndConfActivity when the rules entry in SettingsFragment is tapped. The fragment's
 * host activity serves as the Intent's context.
 */
package ru.bs.bsgo.settings.view;

import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.settings.view.rules.RulesAndConfActivity;

class RulesClickListener implements View.OnClickListener {
  final SettingsFragment settingsFragment;

  RulesClickListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), RulesAndConfActivity.class));
  }
}
