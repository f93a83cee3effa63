/*
 * Starts VideoShowActivity for one exercise when its row is tapped, passing the exercise's video
 * under the url extra and launching it from the adapter's context.
 */
package ru.bs.bsgo.training.view;

import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.training.model.itemnew.Exercise;

class ExerciseVideoClickListener implements View.OnClickListener {
    final ExerciseAdapter adapter;
    final Exercise exercise;

    ExerciseVideoClickListener(ExerciseAdapter adapter, Exercise exercise) {
        this.adapter = adapter;
        this.exercise = exercise;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, VideoShowActivity.class);
        intent.putExtra("url", exercise.getVideo());
        adapter.context.startActivity(intent);
    }
}
