/*
 * Implemented by the exercise screen. WorkoutTimer hands it to every countdown it builds.
 */
package ru.bs.bsgo.training.view.helper;

/**
 * What the exercise screen offers to its timer and dialogs: the end of an item, the start of the
 * next one after a preview, and pausing and resuming.
 */
public interface ExerciseListener {
    void onExerciseFinished();

    void nextExercise();

    void resumeWorkout();

    void onWorkoutPaused();
}
