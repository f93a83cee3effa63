/*
 * A Gson TypeToken that keeps the type List of WorkoutExercise, so getType() can deserialize the
 * cached exercise list; the constructor only stores the given repository.
 */
package ru.bs.bsgo.training.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;

class WorkoutExerciseListToken extends TypeToken<List<WorkoutExercise>> {
    final WorkoutRepository repository;

    WorkoutExerciseListToken(WorkoutRepository repository) {
        this.repository = repository;
    }
}
