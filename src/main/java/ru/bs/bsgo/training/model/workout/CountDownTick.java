/*
 * A CountDownTimer that reports progress back to its WorkoutTimer. Each tick stores the time left
 * so a pause can resume from there, shows that time as mm:ss and may play a near-end sound. Finish
 * notifies the exercise listener.
 */
package ru.bs.bsgo.training.model.workout;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Date;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

class CountDownTick extends CountDownTimer {
	final WorkoutTimer owner;

	@Override
	public void onTick(long millisUntilFinished) {
		this.owner.remaining = millisUntilFinished;
		// With the formatter set to UTC, 65000 ms formats as "01:05".
		String time = this.owner.formatter.format(new Date(millisUntilFinished));
		Log.d("count_down_custom", "tick: " + millisUntilFinished + " time: " + time);
		if (this.owner.textView != null) {
			this.owner.textView.setText(time);
		}
		// Integer division makes this true for any tick with 5000 to 5999 ms left; with the
		// one-second interval that WorkoutTimer uses, this is normally a single tick.
		if(((millisUntilFinished / 1000) == 5))
			if (App.getInstance().getSettings().isWorkoutSound() && App.getInstance().getSettings()
					.isNearEndSound()) {
				new SoundPlayer(owner.context).play(R.raw.near_end_exercise);
			}
	}

	@Override
	public void onFinish() {
		if (owner.listener != null) {
			owner.listener.onExerciseFinished();
		}
		this.owner.timer.cancel();
	}

	CountDownTick(final WorkoutTimer owner, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}
}
