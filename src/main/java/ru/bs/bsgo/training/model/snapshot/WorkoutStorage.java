/*
 * Persists one workout-progress snapshot as Gson JSON under a single key of a private
 * SharedPreferences file, so an interrupted workout can resume. save overwrites any earlier
 * snapshot, load returns null when none is stored, and clear removes it. isRecent tells whether
 * the stored snapshot belongs to a given workout and is under two hours old.
 */
package ru.bs.bsgo.training.model.snapshot;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Calendar;

public class WorkoutStorage {

	private Context context;

	public WorkoutStorage(Context context) {
		this.context = context;
	}

	public void save(WorkoutSnapshot snapshot) {
		SharedPreferences preferences = context.getSharedPreferences("workout continue", Context.MODE_PRIVATE);

		// apply() writes to disk in the background but updates the in-memory preferences at once,
		// so a load right after save already sees the new snapshot.
		preferences.edit().putString("workout", new Gson().toJson(snapshot)).apply();
	}

	public WorkoutSnapshot load() {
		SharedPreferences preferences = context.getSharedPreferences("workout continue", Context.MODE_PRIVATE);

		String workoutSnapshotString = preferences.getString("workout", null);

		if (workoutSnapshotString == null) {
			return null;
		}

		return new Gson().fromJson(workoutSnapshotString, WorkoutSnapshot.class);
	}

	//Удаление снапшота 
	public void clear() {
		SharedPreferences preferences = context.getSharedPreferences("workout continue", Context.MODE_PRIVATE);

		preferences.edit().remove("workout").apply();
	}

	public boolean isRecent(int id) {
		SharedPreferences preferences = context.getSharedPreferences("workout continue", Context.MODE_PRIVATE);

		if (!preferences.contains("workout")) {
			return false;
		}

		String workoutString = preferences.getString("workout", null);

		if (workoutString == null) {
			return false;
		}

		WorkoutSnapshot snapshot = new Gson().fromJson(workoutString, WorkoutSnapshot.class);
		// The limit is 2 × 60 × 60 × 1000 = 7,200,000 ms. Because of abs, a timestamp more than
		// two hours in the future also counts as stale.
		if (Math.abs(snapshot.getTimestamp() - Calendar.getInstance().getTimeInMillis()) > 2 * 60 * 60 * 1000) {
			return false;
		}
		// A fresh snapshot from a different workout is not recent, so ExerciseActivity starts that
		// workout from the first exercise.
		return snapshot.getWorkoutId() == id;


	}
}
