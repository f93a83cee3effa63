package ru.bs.bsgo.training.view.custom;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Handles player errors for the muted video view: logs both error codes, sets its current and
 * target states to -1, hides any media controller, and passes the error on to the view's own error
 * listener when one is set.
 */
class MutedVideoErrorListener implements MediaPlayer.OnErrorListener {

    final MutedVideoView videoView;

    MutedVideoErrorListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d(videoView.tag, "Error: " + framework_err + "," + impl_err);
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null)
            videoView.mediaController.hide();

        /* If an error handler has been supplied, use it and finish. */
        if (videoView.onErrorListener != null) {
            if (videoView.onErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err))
                return true;
        }

        // Returns true whatever the forwarded listener returns, so the player always treats the
        // error as handled.
        return true;
    }
}
