/*
 * Keeps a running total of workout time in Time, measured with SystemClock.elapsedRealtime, and
 * repaints it as mm:ss once a second through a main-thread Handler. startExercise stops the clock
 * and moves the progress bar to the item. It then builds a new countdown for a timed item or shows
 * the repetitions count, and starts the clock again. pause and resume switch both the countdown
 * and the clock, and getTime adds the elapsed time into the total whenever it is asked. init and
 * setExercises must run before startExercise.
 */
package ru.bs.bsgo.training.view.workout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.view.helper.ExerciseListener;

/**
 * Counts the workout's time on the exercise screen and shows which item of how many is running.
 * A timed item (a rest, or an exercise by duration) runs its own countdown, which ends the item;
 * an exercise counted in repetitions waits for the user.
 */
public class WorkoutTimer {

	/**
	 * Time spent in the workout: progress is in milliseconds, so a continued workout goes on from
	 * where its snapshot left it.
	 */
	public static class Time {
		private long progress;

		public int getElapsedSeconds() {
			// Integer division drops the partial second: 63500 ms gives 63.
			return (int) (progress / 1000);
		}

		public long getProgress() {
			return progress;
		}

		public void setProgress(long progress) {
			this.progress = progress;
		}
	}

	private final Time time = new Time();
	/**
	 * Bound to the main looper, so tick always runs on the UI thread that its text updates need.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One fixed Runnable, so removeCallbacks can find and cancel the tick that was posted.
	 */
	private final Runnable ticker = this::tick;

	private Activity activity;
	private ExerciseListener listener;
	private List<WorkoutExercise> exercises;
	private ru.bs.bsgo.training.model.workout.WorkoutTimer countdown;

	/**
	 * Uptime when the clock last started counting; -1 while it stands.
	 */
	private long runningSince = -1;

	private TextView timeText;
	private TextView counterText;
	private ProgressBar progressBar;

	public void init(Activity activity, ExerciseListener listener) {
		this.activity = activity;
		this.listener = listener;
		timeText = activity.findViewById(R.id.textViewTime);
		counterText = activity.findViewById(R.id.textViewCounter);
		progressBar = activity.findViewById(R.id.progressBar);
	}

	public void setExercises(List<WorkoutExercise> exercises) {
		this.exercises = exercises;
		// The bar counts items, so the item at index i shows as i + 1 of size.
		progressBar.setMax(exercises.size());
	}

	public void startExercise(int index) {
		// Adds the time so far to the total and stops the old countdown before the new item
		// replaces it.
		pause();
		progressBar.setProgress(index + 1);

		WorkoutExercise item = exercises.get(index);
		long seconds = 0;
		if (item instanceof Rest) {
			seconds = ((Rest) item).getDurationSeconds();
		} else if (((Exercise) item).isDuration()) {
			// For a duration exercise this field holds seconds; otherwise it holds a repetitions
			// count and no countdown is made.
			seconds = ((Exercise) item).getDurationSecondsOrRepsCount();
		}

		// Each item gets its own countdown, since a finished one cancels its own timer.
		countdown = null;
		// Example: a 30-second rest starts a 30000 ms countdown, while an exercise of 12
		// repetitions shows 12, a space and the reps string.
		if (seconds > 0) {
			countdown = new ru.bs.bsgo.training.model.workout.WorkoutTimer(activity, counterText, "", listener);
			countdown.start(seconds * 1000);
		} else {
			counterText.setText(((Exercise) item).getDurationSecondsOrRepsCount() + " " + activity.getString(R.string.reps));
		}
		// The clock restarts from now; pause has already added the earlier time.
		runningSince = SystemClock.elapsedRealtime();
		tick();
	}

	public void pause() {
		if (countdown != null) {
			countdown.pause();
		}
		// Must come before runningSince is cleared, or the stretch since the last update of the
		// total would be lost.
		getTime();
		runningSince = -1;
		handler.removeCallbacks(ticker);
	}

	public void resume() {
		// A countdown exists only for a timed item, so for a repetitions item resume restarts just
		// the clock.
		if (countdown != null) {
			countdown.restart();
		}
		// Only a stopped clock gets a new start point, so a second resume keeps the base and loses
		// no time.
		if (runningSince < 0) {
			runningSince = SystemClock.elapsedRealtime();
		}
		tick();
	}

	/**
	 * Adds the time counted since the last call, so the result is current while the clock runs.
	 */
	public Time getTime() {
		if (runningSince >= 0) {
			long now = SystemClock.elapsedRealtime();
			// Example: progress 61000, runningSince 10000 and now 12500 give 63500, and the base
			// moves to 12500 so nothing is counted twice.
			time.setProgress(time.getProgress() + now - runningSince);
			runningSince = now;
		}
		return time;
	}

	private void tick() {
		int seconds = getTime().getElapsedSeconds();
		// Minutes are not capped at 59: 3725 s shows as 62:05.
		timeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
		// Removing first keeps at most one tick queued, even when startExercise or resume calls
		// tick directly.
		handler.removeCallbacks(ticker);
		// A stopped clock repaints once and posts nothing.
		if (runningSince >= 0) {
			handler.postDelayed(ticker, 1000);
		}
	}
}
