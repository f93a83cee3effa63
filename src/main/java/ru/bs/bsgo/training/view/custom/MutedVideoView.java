/*
 * Plays a video on a SurfaceView through a MediaPlayer whose volume is set to zero. Playback needs
 * both a path and a surface: setVideoPath stores the URI and calls openVideo, and the surface
 * callback calls it too, so whichever arrives last opens the player. start, pause and seekTo
 * always record what is wanted in targetState or seekWhenPrepared, but act on the player only once
 * it is prepared. onPrepared then applies any pending seek and start, and release drops the
 * player.
 */
package ru.bs.bsgo.training.view.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

/**
 * A video view that plays without sound. States: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused; targetState is the one asked for, reached once the player is ready.
 */
public class MutedVideoView extends SurfaceView {

    String tag = "MutedVideoView";

    /**
     * Uses the state codes from the class comment; only openVideo, onPrepared, release, start and
     * pause change it.
     */
    int currentState = 0;
    int targetState = 0;

    private Uri uri;
    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    MediaController mediaController;

    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    int currentBufferPercentage;
    /**
     * Milliseconds to seek to once prepared. 0 means no seek, so a pending seek to the very start
     * is never applied.
     */
    int seekWhenPrepared;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    MediaPlayer.OnErrorListener onErrorListener;
    MediaPlayer.OnInfoListener onInfoListener;

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback is registered before any surface exists, so the surface's arrival can reach
        // openVideo.
        getHolder().addCallback(new MutedVideoSurfaceCallback(this));
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        // A new path drops any seek meant for the previous video.
        seekWhenPrepared = 0;
        openVideo();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * Opens the video once both the path and the surface are there; the surface callback calls it
     * again when the surface comes.
     */
    void openVideo() {
        // When either one is missing, currentState stays as it was and nothing is opened yet.
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Frees any earlier player but keeps targetState, so a start() asked for before the reopen
        // still applies once the new player is prepared.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                // A 0 width or height only updates the fields and leaves the surface size alone.
                if (width != 0 && height != 0) {
                    getHolder().setFixedSize(width, height);
                }
            });
            mediaPlayer.setOnErrorListener(new MutedVideoErrorListener(this));
            mediaPlayer.setOnInfoListener(new MutedVideoInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new MutedVideoBufferingListener(this));
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            // Both channels at zero make the view silent, and every new player is muted here
            // before it plays.
            mediaPlayer.setVolume(0f, 0f);
            // Preparation runs in the background and ends in onPrepared, and state 1 marks the
            // wait.
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (IOException | RuntimeException e) {
            Log.d(tag, "Unable to open " + uri + ": " + e);
            currentState = targetState = -1;
        }
    }

    private void onPrepared(MediaPlayer mp) {
        // State 2 lets isInPlaybackState pass, which the seek and start below depend on.
        currentState = 2;
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        if (onPreparedListener != null) {
            // The outside listener runs before the pending seek and start, so looping set there by
            // ExercisePlayer is already on when playback begins.
            onPreparedListener.onPrepared(mp);
        }
        if (seekWhenPrepared != 0) {
            seekTo(seekWhenPrepared);
        }
        // Example: start() called during preparation left targetState at 3, so playback begins
        // here with no further call.
        if (targetState == 3) {
            start();
        }
    }

    void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset and release free the native player. Clearing the reference then makes
            // isInPlaybackState fail until openVideo builds a new one.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            // openVideo passes false so a wanted start survives the reopen; true forgets it.
            if (clearTargetState) {
                targetState = 0;
            }
        }
    }

    private boolean isInPlaybackState() {
        // Prepared, playing and paused (2, 3 and 4) count; error, idle and preparing do not.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // Set even when the player is not ready, so that onPrepared starts it later.
        targetState = 3;
    }

    public void pause() {
        // A prepared player that is not playing keeps state 2, while targetState still becomes 4,
        // so onPrepared will not start it.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Kept until onPrepared, which calls seekTo again once the state allows it.
            seekWhenPrepared = msec;
        }
    }
}
