package ru.bs.bsgo.training.view.custom;

import android.media.MediaPlayer;

/**
 * Copies each buffering progress percent from the player into the video view's
 * currentBufferPercentage, overwriting the previous value.
 */
class MutedVideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final MutedVideoView videoView;

    MutedVideoBufferingListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.currentBufferPercentage = percent;
    }
}
