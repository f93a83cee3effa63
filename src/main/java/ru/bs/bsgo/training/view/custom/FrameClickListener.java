/*
 * Lets a double tap on the exercise dialog's frame skip the rest of the countdown; single taps do
 * nothing.
 */
package ru.bs.bsgo.training.view.custom;

import android.view.View;

class FrameClickListener extends DebouncedClickListener {

    final ExerciseDialogFragment dialog;

    FrameClickListener(ExerciseDialogFragment dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onDoubleClick(View view) {
        // The timer is cancelled first so its onFinish cannot call hideAndDismiss a second time.
        if (dialog.countDownTimer != null)
            dialog.countDownTimer.cancel();

        dialog.hideAndDismiss();
    }
}
