/*
 * Ends the current exercise on a double tap by clearing the activity's finishing flag and then
 * calling onExerciseFinished; single taps do nothing.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import ru.bs.bsgo.training.view.custom.DebouncedClickListener;

class ExerciseTouchListener extends DebouncedClickListener {
    final ExerciseActivity activity;

    ExerciseTouchListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onDoubleClick(View v) {
        activity.finishing = false;
        activity.onExerciseFinished();
    }
}
