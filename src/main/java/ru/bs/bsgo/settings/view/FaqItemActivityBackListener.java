/*
 * Routes a tap on FaqItemActivity's bound back view to its backClicked method, through
 * ButterKnife's DebouncingOnClickListener so that rapid repeat taps count as one.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqItemActivityBackListener extends DebouncingOnClickListener {
  final FaqItemActivity_ViewBinding binding;

  final FaqItemActivity activity;

  FaqItemActivityBackListener(FaqItemActivity_ViewBinding binding,
      FaqItemActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClicked();
  }
}
