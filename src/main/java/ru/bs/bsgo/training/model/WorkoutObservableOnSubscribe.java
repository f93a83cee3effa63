/*
 * Adapts WorkoutRepository.fetchWorkout to Observable.create. Each subscription calls fetchWorkout
 * with its own emitter, so every subscriber starts a separate network request.
 */
package ru.bs.bsgo.training.model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ru.bs.bsgo.training.model.itemnew.Workout;

class WorkoutObservableOnSubscribe implements ObservableOnSubscribe<Workout> {

    final WorkoutRepository repository;

    WorkoutObservableOnSubscribe(WorkoutRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<Workout> emitter) {
        repository.fetchWorkout(emitter);
    }
}
