/*
 * Plays short sounds, each on a new MediaPlayer that releases itself on completion, so callers
 * keep no handle to it. Raw resources go through MediaPlayer.create, which prepares synchronously.
 * A URL sound is resolved through FileCache to a path and prepared asynchronously, and it starts
 * when ready.
 */
package ru.bs.bsgo.training.view.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import ru.bs.bsgo.training.model.filecache.FileCache;

/**
 * Plays one sound to its end: a raw resource, or a workout sound by URL, from the file cache when
 * it has been downloaded.
 */
public class SoundPlayer {

    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // create() gives null when the resource cannot be played.
        if (player == null) {
            Log.d("sound_player", "cannot play " + rawRes);
            return;
        }
        // The player releases itself when the sound ends, so several plays can overlap without
        // sharing state.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public void play(String url) {
        // The same FileCache call with "video" gives ExercisePlayer its video paths, so sounds and
        // videos are cached under separate names.
        String path = new FileCache().getCachedPath("sound", url, context);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(path));
            // Starts only once prepareAsync finishes, so play returns before any sound is heard.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.d("sound_player", "cannot play " + path + ": " + e);
            // A failed setup is released at once, because no listener would ever fire for it.
            player.release();
        }
    }
}
