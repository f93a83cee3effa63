/*
 * Reflects a workout load on WorkoutFragment: subscribing shows the loading layout, and an error
 * hides it, ends the refreshing state and shows the no-internet placeholder when the fragment
 * holds no workout; emitted workouts and completion are ignored.
 */
package ru.bs.bsgo.training.view;

import android.util.Log;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import ru.bs.bsgo.training.model.itemnew.Workout;

class WorkoutLoadObserver implements Observer<Workout> {
    final WorkoutFragment fragment;

    WorkoutLoadObserver(WorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Workout workout) {

    }

    @Override
    public void onError(Throwable e) {
        Log.d("work_fr", "currentWorkout helper error: " + e.toString());
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.refreshing = false;
        // A workout already held by the fragment keeps the placeholder hidden after a failed
        // refresh.
        if (fragment.workout == null)
            fragment.placeholderNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {

    }
}
