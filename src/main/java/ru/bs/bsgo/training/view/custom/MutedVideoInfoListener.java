package ru.bs.bsgo.training.view.custom;

import android.media.MediaPlayer;

/**
 * Forwards player info events to the muted video view's info listener when one is set, and reports
 * every event as handled by returning true either way.
 */
class MutedVideoInfoListener implements MediaPlayer.OnInfoListener {

    final MutedVideoView videoView;

    MutedVideoInfoListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
        if (videoView.onInfoListener != null)
            videoView.onInfoListener.onInfo(mp, arg1, arg2);

        return true;
    }
}
