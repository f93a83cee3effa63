/*
 * Drives the exercise screen's name text and video for each workout item by index. init finds the
 * views and makes every prepared video loop, and setExercises must run before play. For a rest,
 * play pauses and hides the video; for an exercise, it loads the video unless prepareVideo already
 * loaded that URL, then starts it. Which sounds play depends on the voice, preview and sound
 * settings.
 */
package ru.bs.bsgo.training.view.workout;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.filecache.FileCache;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.view.custom.MutedVideoView;
import ru.bs.bsgo.training.view.custom.VideoLayout;
import ru.bs.bsgo.training.view.helper.ExerciseListener;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

/**
 * Shows the running item on the exercise screen: the exercise's name and looping muted video, or
 * the rest, with their sounds. A video can be loaded ahead, while the preview of its exercise
 * shows.
 */
public class ExercisePlayer {

    private Activity activity;
    /**
     * play reads items from this list by index.
     */
    private List<WorkoutExercise> exercises;
    private VideoLayout videoLayout;
    private TextView nameText;

    /**
     * The video loaded ahead by prepareVideo, which play() then only starts.
     */
    private String preparedVideo;

    public void init(Activity activity, ExerciseListener listener) {
        this.activity = activity;
        videoLayout = activity.findViewById(R.id.videoView);
        nameText = activity.findViewById(R.id.textViewName);
        // Set once here, but it applies on every prepare, because each setVideoPath makes a new
        // MediaPlayer that reports through this listener.
        getVideoView().setOnPreparedListener(mp -> mp.setLooping(true));
    }

    public void setExercises(List<WorkoutExercise> exercises) {
        this.exercises = exercises;
    }

    /**
     * Drops the video loaded ahead, so the next play() loads its item's own.
     */
    public void prepare() {
        preparedVideo = null;
    }

    public void prepareVideo(String url) {
        preparedVideo = url;
        // MutedVideoView only loads this path; playback waits for a start call, which it applies
        // once preparation ends.
        getVideoView().setVideoPath(new FileCache().getCachedPath("video", url, activity));
    }

    public void play(int index) {
        WorkoutExercise item = exercises.get(index);
        // Read on each call, so a settings change applies from the next item on.
        boolean voice = App.getInstance().getSettings().isWorkoutVoiceRussian();
        if (item instanceof Rest) {
            nameText.setText(R.string.rest);
            // A video still preparing only records the pause as wanted, so it will not start on
            // its own when ready.
            getVideoView().pause();
            videoLayout.setVisibility(View.INVISIBLE);
            if (voice) {
                new SoundPlayer(activity).play(((Rest) item).getSound());
            }
            return;
        }

        Exercise exercise = (Exercise) item;
        nameText.setText(exercise.getName());
        // A null preparedVideo or a different URL both cause a reload. Example: prepareVideo(a)
        // runs during the preview, then play of the item whose video is a only starts it.
        if (!exercise.getVideo().equals(preparedVideo)) {
            prepareVideo(exercise.getVideo());
        }
        videoLayout.setVisibility(View.VISIBLE);
        // If the video is still preparing, this only sets the wanted state, and MutedVideoView
        // starts it when it is ready.
        getVideoView().start();
        // The preview has already named the exercise and played the start sound.
        if (!App.getInstance().getSettings().isPreviewExercise()) {
            if (voice) {
                new SoundPlayer(activity).play(exercise.getSound());
            }
            if (App.getInstance().getSettings().isWorkoutSound()) {
                // The voice line and this chime can play at once, each on its own player.
                new SoundPlayer(activity).play(R.raw.new_exercise);
            }
        }
    }

    public void pause() {
        getVideoView().pause();
    }

    public void resume() {
        // Goes through MutedVideoView.start, so a video still preparing starts once it is ready.
        getVideoView().start();
    }

    private MutedVideoView getVideoView() {
        return videoLayout.getVideoView();
    }
}
