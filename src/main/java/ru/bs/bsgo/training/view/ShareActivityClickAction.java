/*
 * Forwards a tap on WorkoutShareActivity's share view to its clickS method, with ButterKnife's
 * debouncing base class ignoring repeat taps made in quick succession.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareActivityClickAction extends DebouncingOnClickListener {
    final WorkoutShareActivity_ViewBinding binding;
    final WorkoutShareActivity activity;

    ShareActivityClickAction(WorkoutShareActivity_ViewBinding binding, WorkoutShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickS();
    }
}
