/*
 * Captures a workout id, an item index and the timer's progress, and stamps its creation time in
 * epoch milliseconds. Every field is set once in the constructor and only read after that.
 */
package ru.bs.bsgo.training.model.snapshot;

import java.util.Calendar;

/**
 * Where a workout stood before one of its items: the item index and the timer's progress, stamped
 * with the time it was taken.
 */
public class WorkoutSnapshot {

	private int workoutId;
	private int exerciseIndex;
	/**
	 * Milliseconds, the same unit as WorkoutTimer.Time's progress.
	 */
	private long progress;
	private long timestamp;

	public WorkoutSnapshot(int workoutId, int exerciseIndex, long progress) {
		this.workoutId = workoutId;
		this.exerciseIndex = exerciseIndex;
		this.progress = progress;
		// Stamped at construction, so it records when the snapshot was taken, not when the workout
		// began.
		this.timestamp = Calendar.getInstance().getTimeInMillis();
	}

	public int getWorkoutId() {
		return workoutId;
	}

	public int getExerciseIndex() {
		return exerciseIndex;
	}

	public long getProgress() {
		return progress;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
