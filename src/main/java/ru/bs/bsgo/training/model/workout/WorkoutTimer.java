/*
 * Runs the countdown for one exercise and shows it in a TextView. start creates a CountDownTick
 * with a one-second interval, and each tick records the time left in this object. pause cancels
 * the timer, and restart begins a new one from the last recorded time. The fields are
 * package-private because CountDownTick reads and writes them.
 */
package ru.bs.bsgo.training.model.workout;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import ru.bs.bsgo.training.view.helper.ExerciseListener;

public class WorkoutTimer
{
	Context context;
	CountDownTimer timer;
	/**
	 * Set on each tick, so after a pause it can exceed the time actually left by up to one
	 * interval.
	 */
	long remaining = 0;
	SimpleDateFormat formatter;
	TextView textView;
	ExerciseListener listener;
	private String title;

	public WorkoutTimer(
		Context context,
		TextView textView,
		String title,
		ExerciseListener listener)
	{
		this.context = context;
		this.textView = textView;
		this.formatter = new SimpleDateFormat("mm:ss");
		// the formatted value is a duration, so no local time zone offset may apply
		this.formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		this.title = title;
		this.listener = listener;
		Log.d("count_down_custom", "count down created");
	}

	public void restart()
	{
		if (this.timer != null)
		{
			this.timer.cancel();
			this.timer = null;
		}
		// If no tick has run yet, remaining is still 0.
		this.start(this.remaining);
	}

	public void start(final long remaining)
	{
		Log.d("count_down_custom", "count down started");
		// Ticks come every 1000 ms, which is what the five-second check in CountDownTick relies
		// on.
		this.timer = new CountDownTick(this, remaining, 1 * 1000);
		this.timer.start();
	}

	public void pause()
	{
		if (this.timer != null)
		{
			this.timer.cancel();
			Log.d("count_down_custom", "count down pause ");
		}
	}

}
