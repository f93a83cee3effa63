/*
 * Resumes the workout from the pause screen: plays the end-of-pause sound if workout sounds are
 * on, asks the host activity to resume, then cancels the pause dialog.
 */
package ru.bs.bsgo.training.view.custom;

import android.view.View;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

class PauseResumeClickListener implements View.OnClickListener {

    final PauseExerciseDialogFragment pauseDialog;

    PauseResumeClickListener(PauseExerciseDialogFragment pauseDialog) {
        this.pauseDialog = pauseDialog;
    }

    @Override
    public void onClick(View v) {
        if (App.getInstance().getSettings().isWorkoutSound())
            new SoundPlayer(pauseDialog.getActivity()).play(R.raw.end_pause);
        // activityListener is set in onCreateView, which runs before this listener is attached.
        pauseDialog.activityListener.resumeWorkout();
        pauseDialog.getDialog().cancel();
    }
}
