/*
 * Forwards a tap on the result screen's share view to WorkoutResultActivity.clickS, with
 * ButterKnife's debouncing base class ignoring repeat taps made in quick succession.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultShareClickAction extends DebouncingOnClickListener {

    final WorkoutResultActivity_ViewBinding binding;
    final WorkoutResultActivity activity;

    ResultShareClickAction(WorkoutResultActivity_ViewBinding binding, WorkoutResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickS();
    }
}
