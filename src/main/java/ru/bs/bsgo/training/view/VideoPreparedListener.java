/*
 * Starts playback once the media player has prepared the video: playback loops, the video view is
 * made fully opaque and the progress bar is hidden.
 */
package ru.bs.bsgo.training.view;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoShowActivity activity;

    VideoPreparedListener(VideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        Log.d("video_act", "onPrepared");
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        activity.videoView.setAlpha(1F);
        // INVISIBLE keeps the bar's space in the layout, so nothing around it shifts.
        activity.progressBar.setVisibility(View.INVISIBLE);

    }
}
