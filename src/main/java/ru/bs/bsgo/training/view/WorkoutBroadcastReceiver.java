/*
 * Updates WorkoutFragment when a workout broadcast arrives: a workout_loaded flag hides the
 * loading layout, ends the refreshing state and fills the UI from the repository's cached workout,
 * while a workout_start_loading flag sets the loading message text.
 */
package ru.bs.bsgo.training.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ru.bs.bsgo.R;

class WorkoutBroadcastReceiver extends BroadcastReceiver {
    final WorkoutFragment fragment;

    WorkoutBroadcastReceiver(WorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Workout", "broadcast received");
        // The loaded flag is checked first, so an intent carrying both flags takes only this
        // branch; an intent with neither flag is only logged.
        if (intent.getBooleanExtra("workout_loaded", false)) {

            fragment.loadingLayout.setVisibility(View.GONE);
            Log.d("Workout", "broadcast received");
            fragment.refreshing = false;
            fragment.fillUi(fragment.repository.getCachedWorkout());
        } else if (intent.getBooleanExtra("workout_start_loading", false)) {
            TextView loadingInfo = fragment.getActivity().findViewById(R.id.textViewWorkoutLoadingInfo);
            loadingInfo.setText("Тренировка загружается");
        }
    }
}
