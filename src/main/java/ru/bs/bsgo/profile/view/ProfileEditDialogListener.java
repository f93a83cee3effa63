/*
 * Logs out through the activity whenever a button of the dialog it is attached to is pressed,
 * whatever button index arrives.
 */
package ru.bs.bsgo.profile.view;

import android.content.DialogInterface;

class ProfileEditDialogListener implements DialogInterface.OnClickListener {
  final ProfileEditActivity activity;

  ProfileEditDialogListener(ProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.logout();
  }
}
