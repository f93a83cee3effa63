/*
 * Drives the exercise dialog's countdown: each tick passes the remaining time to the dialog's
 * counter update, and running out closes the dialog.
 */
package ru.bs.bsgo.training.view.custom;

import android.os.CountDownTimer;
import android.util.Log;

class ExerciseCountDownTimer extends CountDownTimer {

    final ExerciseDialogFragment dialog;

    ExerciseCountDownTimer(ExerciseDialogFragment dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("FullScreenDialog", "tick: " + millisUntilFinished);

        dialog.updateCounter(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Runs only when the time runs out; a timer cancelled by a double tap never reaches here.
        dialog.hideAndDismiss();
    }
}
