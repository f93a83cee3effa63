/*
 * Subclassing TypeToken keeps the full List<WorkoutExercise> type, so Gson can deserialize a JSON
 * array into that list.
 */
package ru.bs.bsgo.training.view;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;

class WorkoutExerciseListType extends TypeToken<List<WorkoutExercise>> {
    final ExerciseActivity activity;

    WorkoutExerciseListType(ExerciseActivity activity) {
        this.activity = activity;
    }
}
