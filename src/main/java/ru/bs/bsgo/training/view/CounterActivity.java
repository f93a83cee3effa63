/*
 * Full-screen countdown shown before a workout. A background task posts four ticks to the UI
 * thread about 0.9 s apart, waits 1.5 s, then opens ExerciseActivity with the workout and exercise
 * JSON this screen received. onPause sets the paused flag and cancels the task, and a later
 * onResume replays the start sound and runs a fresh countdown from 3. The paused flag is shared by
 * the lifecycle callbacks and onPostExecute, so only an uninterrupted countdown opens the exercise
 * screen.
 */
package ru.bs.bsgo.training.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

public class CounterActivity extends AppCompatActivity {

	private CircularProgressBar progressCircle;
	TextView counterText;

	private SoundPlayer soundPlayer;

	private boolean paused = false;

	private CountdownTask countdownTask;

	class CountdownTask extends AsyncTask {

		/**
		 * Starts at 3. doInBackground ticks while it is 3, 2 and 1, and once more at 0, so four
		 * ticks in all.
		 */
		int counter = 3;
		final CounterActivity activity = CounterActivity.this;

		void tick() {
			runOnUiThread(new CountdownTicker(this));
		}

		@Override
		protected Object doInBackground(Object[] objects) {
			// Runs off the UI thread, so the sleeps don't freeze the screen. With counter 3, the
			// loop takes about 2.7 s, and the final tick plus the 1.5 s wait bring the total to
			// roughly 4.2 s.
			while (counter > 0) {
				tick();
				try {
					Thread.sleep(900);
				} catch (InterruptedException e) {
					// An interrupt is only logged. The counter still decrements, so the loop
					// always ends after three passes.
					e.printStackTrace();
				}
				counter--;
			}
			tick();
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			// A countdown that ends while the screen is paused starts nothing, and a cancelled one
			// never gets here; the countdown started in onResume takes over.
			if (!paused) {
				startExercise();
			}
		}
	}

	/**
	 * Forwards both JSON extras unchanged and adds an empty "start new" extra. finish() closes the
	 * countdown, so backing out of the exercise screen does not return to it.
	 */
	private void startExercise() {
		Intent intent = new Intent(this, ExerciseActivity.class);
		intent.putExtra("start new", "");
		String workoutJson = getIntent().getStringExtra("workout");
		String exercisesJson = getIntent().getStringExtra("workout_exercises");
		intent.putExtra("workout", workoutJson);
		intent.putExtra("workout_exercises", exercisesJson);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the window setup
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setNavigationBarColor(Color.BLACK);
		setContentView(R.layout.activity_counter);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN);

		counterText = findViewById(R.id.textViewCounter);
		progressCircle = findViewById(R.id.progressBar);

		soundPlayer = new SoundPlayer(this);

		if (App.getInstance().getSettings().isWorkoutSound()) {
			soundPlayer.play(R.raw.start_workout);
		}

		countdownTask = new CountdownTask();
		countdownTask.execute();

		AnalyticsEvents.logWorkoutStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		// The running countdown is cancelled, so only the one that onResume starts opens the
		// exercise screen.
		countdownTask.cancel(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume after onCreate skips this, because onCreate already started a
		// countdown. Only a resume that follows onPause restarts it.
		if (paused) {
			paused = false;
			if (App.getInstance().getSettings().isWorkoutSound()) {
				soundPlayer.play(R.raw.start_workout);
			}
			countdownTask = new CountdownTask();
			countdownTask.execute();
		}
	}

	/**
	 * Advances the progress circle one step and fades the counter text in over the given
	 * milliseconds. setFillAfter keeps the text fully opaque after the fade ends.
	 */
	void animateCount(int duration) {
		progressCircle.setProgress(progressCircle.getProgress() + 1);
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setFillAfter(true);
		fadeIn.setDuration(duration);
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(fadeIn);
		counterText.startAnimation(animationSet);
	}
}
