package ru.bs.bsgo.training.view.custom;

import android.view.SurfaceHolder;

/**
 * Ties the muted video view's player to its drawing surface: creation stores the holder and opens
 * the video, a size change records the new size and may start playback, and destruction drops the
 * holder, hides any controller and releases the player.
 */
class MutedVideoSurfaceCallback implements SurfaceHolder.Callback {

    final MutedVideoView videoView;

    MutedVideoSurfaceCallback(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;

        // Playback starts only with a player present, a target state of 3 and a surface exactly
        // the size of the video; any pending seek is applied first.
        boolean isValidState = (videoView.targetState == 3);
        boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }
            videoView.start();
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // after we return from this we can't use the surface any more
        videoView.surfaceHolder = null;
        if (videoView.mediaController != null)
            videoView.mediaController.hide();
        videoView.release(true);
    }
}
