/*
 * Holds the list of exercise list items for the training screen as one TrainingUIData entry. The
 * list reference is stored and returned as given, without copying.
 */
package ru.bs.bsgo.training.model.item;

import java.util.List;

public class ExerciseData implements TrainingUIData {

    private List<ExerciseListItem> workout_exercises;

    public ExerciseData(List<ExerciseListItem> workout_exercises) {
        this.workout_exercises = workout_exercises;
    }

    public List<ExerciseListItem> getWorkout_exercises() {
        return workout_exercises;
    }

    public void setWorkout_exercises(List<ExerciseListItem> workout_exercises) {
        this.workout_exercises = workout_exercises;
    }
}
