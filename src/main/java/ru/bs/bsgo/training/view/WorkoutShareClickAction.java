/*
 * Sends a tap on WorkoutFragment's share image to the fragment's click method, with ButterKnife's
 * debouncing base class ignoring repeat taps made in quick succession.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkoutShareClickAction extends DebouncingOnClickListener {
    final WorkoutFragment_ViewBinding binding;
    final WorkoutFragment fragment;

    WorkoutShareClickAction(WorkoutFragment_ViewBinding binding, WorkoutFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click();
    }
}
