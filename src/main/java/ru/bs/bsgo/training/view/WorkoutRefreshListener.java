/*
 * Hands each swipe-to-refresh gesture straight to WorkoutFragment.refreshWorkout, doing no work of
 * its own.
 */
package ru.bs.bsgo.training.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WorkoutRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WorkoutFragment fragment;

    WorkoutRefreshListener(WorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshWorkout();
    }
}
