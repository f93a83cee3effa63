/*
 * Forwards each click, debounced by the ButterKnife base class, to the activity's backClick
 * method, which handles the back action.
 */
package ru.bs.bsgo.profile.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ProfileEditActivity_ViewBinding binding;
  final ProfileEditActivity activity;

  BackClickListener(ProfileEditActivity_ViewBinding binding, ProfileEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.backClick();
  }
}
