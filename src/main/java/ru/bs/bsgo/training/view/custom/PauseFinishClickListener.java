/*
 * Ends the workout from the pause screen: marks that an exit was requested, plays the reset sound
 * if workout sounds are on, clears the stored workout and finishes the host activity.
 */
package ru.bs.bsgo.training.view.custom;

import android.view.View;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

class PauseFinishClickListener implements View.OnClickListener {

    final PauseExerciseDialogFragment pauseDialog;

    PauseFinishClickListener(PauseExerciseDialogFragment pauseDialog) {
        this.pauseDialog = pauseDialog;
    }

    @Override
    public void onClick(View v) {
        pauseDialog.exitRequested = true;
        if (App.getInstance().getSettings().isWorkoutSound())
            new SoundPlayer(pauseDialog.getActivity()).play(R.raw.reset_workout);

        WorkoutStorage ws = new WorkoutStorage(pauseDialog.getActivity());
        // Cleared while the activity is still available as the storage's context, just before it
        // is finished.
        ws.clear();
        pauseDialog.getActivity().finish();
    }
}
