/*
 * Starts the exercise video looping once the player is ready, then fades the dialog's video layout
 * in over 300 ms from the zero alpha it was given when the view was built.
 */
package ru.bs.bsgo.training.view.custom;

import android.media.MediaPlayer;
import android.util.Log;

class FullScreenPreparedListener implements MediaPlayer.OnPreparedListener {

    final ExerciseDialogFragment dialog;

    FullScreenPreparedListener(ExerciseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("FullScreenDialog", "onPrepared");
        mp.setLooping(true);
        mp.start();

        dialog.videoLayout.animate()
                .alpha(1f)
                .setDuration(300)
                .start();
    }
}
