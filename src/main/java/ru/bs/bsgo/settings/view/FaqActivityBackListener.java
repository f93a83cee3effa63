/*
 * Routes a tap on FaqActivity's bound back view to backClicked, using ButterKnife's
 * DebouncingOnClickListener so that rapid repeated taps collapse into one call.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqActivityBackListener extends DebouncingOnClickListener {
  final FaqActivity_ViewBinding binding;

  final FaqActivity activity;

  FaqActivityBackListener(FaqActivity_ViewBinding binding,
      FaqActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClicked();
  }
}
