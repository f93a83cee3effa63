/*
 * Runs a workout. The workout information and the exercise list are parsed from intent JSON, and a
 * WorkoutTimer and an ExercisePlayer are driven through the exercises by index.
 * WorkoutResultActivity opens at the end. Control moves through the ExerciseListener callbacks:
 * onExerciseFinished pauses timer and player, then either shows a preview of the next exercise or
 * calls nextExercise. nextExercise saves a WorkoutSnapshot before starting the exercise, so
 * reopening the same workout within two hours resumes there. A back press, a pause callback or a
 * return from the background shows the pause dialog and halts timer and player.
 */
package ru.bs.bsgo.training.view;

import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.snapshot.WorkoutSnapshot;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;
import ru.bs.bsgo.training.model.item.WorkoutResult;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.model.itemnew.WorkoutInformation;
import ru.bs.bsgo.training.model.itemnew.interfaceAdapter.WorkoutExerciseInterfaceAdapter;
import ru.bs.bsgo.training.view.helper.ExerciseListener;
import ru.bs.bsgo.training.view.sound.SoundPlayer;
import ru.bs.bsgo.training.view.custom.ExerciseDialogFragment;
import ru.bs.bsgo.training.view.custom.PauseExerciseDialogFragment;
import ru.bs.bsgo.training.view.workout.ExercisePlayer;
import ru.bs.bsgo.training.view.workout.WorkoutTimer;

public class ExerciseActivity extends AppCompatActivity implements ExerciseListener {

	ConstraintLayout constraintParent;

	private WorkoutInformation workoutInfo;
	private List<WorkoutExercise> exercises;

	/**
	 * Index of the current exercise; -1 means none has started, which is what startWorkout sets up
	 * before the first advance.
	 */
	private int exerciseIndex = 0;

	private WorkoutTimer workoutTimer;
	private ExercisePlayer exercisePlayer;
	private Gson gson;

	/**
	 * Stops onExerciseFinished from acting twice for one exercise. onExerciseFinished sets it, and
	 * nextExercise clears it when the next exercise begins.
	 */
	boolean finishing = false;

	private WorkoutStorage workoutStorage;

	private void pauseWorkout() {
		if (App.getInstance().getSettings().isWorkoutSound()) {
			SoundPlayer player = new SoundPlayer(this);
			player.play(R.raw.start_pause);
		}

		DialogFragment pause = new PauseExerciseDialogFragment();
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		pause.show(ft, "FullScreenDialog");

		workoutTimer.pause();
		exercisePlayer.pause();
	}

	/**
	 * Timer and player must exist before startWorkout, which hands them the exercise list.
	 */
	private void setupViews() {
		exercisePlayer = new ExercisePlayer();
		exercisePlayer.init(this, this);

		workoutTimer = new WorkoutTimer();
		workoutTimer.init(this, this);

		constraintParent.setOnClickListener(new ExerciseTouchListener(this));

		startWorkout();
	}

	private void finishWorkout() {
		workoutTimer.pause();
		exercisePlayer.pause();

		Intent intent = new Intent(this, WorkoutResultActivity.class);

		// Assumes 350 kcal per hour: elapsed seconds × 350 / 3600, rounded. For example, 1800 s
		// gives 175, and 100 s gives 9.72, rounded to 10.
		int kCal = Math.round(workoutTimer.getTime().getElapsedSeconds() * 350f / 3600f);

		// Minimum time is min_value minus 300, clamped at 0; e.g. 1200 becomes 900.
		int minTime = workoutInfo.getMin_value() - 300;

		if (minTime < 0) {
			minTime = 0;
		}

		WorkoutResult workoutResult
				= new WorkoutResult(workoutInfo.getName(), workoutInfo.getImage(),
				kCal, workoutTimer.getTime().getElapsedSeconds(), workoutInfo.getId(), minTime, workoutInfo.getEnd_sound());

		// The result goes as a Serializable extra under "workout item". finish() closes this
		// screen so back does not return to a finished workout.
		intent.putExtra("workout item", workoutResult);
		startActivity(intent);
		finish();
	}

	private void startWorkout() {
		Log.d("ex_act", "startFirst");
		workoutTimer.setExercises(exercises);
		exercisePlayer.setExercises(exercises);

		// A snapshot of this same workout younger than two hours restores the exercise index and
		// the timer progress.
		if (workoutStorage.isRecent(workoutInfo.getId())) {
			WorkoutSnapshot snapshot = workoutStorage.load();
			exerciseIndex = snapshot.getExerciseIndex();
			workoutTimer.getTime().setProgress(snapshot.getProgress());
		}

		// Steps back one so onExerciseFinished treats the stored index as the next exercise to
		// run. Fresh start: 0 becomes -1, and exercise 0 comes next. A restored index 3 becomes 2,
		// so exercise 3 restarts from its beginning.
		exerciseIndex--;

		onExerciseFinished();

		// The root was made transparent in onCreate; it fades in over one second once the first
		// exercise is under way.
		constraintParent.animate().alpha(1).setDuration(1000).start();
	}

	@Override
	public void onExerciseFinished() {
		Log.d("ex_act", "exerciseFinished");
		if (!finishing) {
			finishing = true;
			workoutTimer.pause();
			exercisePlayer.pause();
			// A next exercise exists. If previews are on and it is an Exercise, its video is
			// prepared and the preview dialog shown, and nextExercise is not called from here.
			// Otherwise nextExercise runs at once.
			if ((exerciseIndex + 1) < exercises.size()) {
				WorkoutExercise next = exercises.get(exerciseIndex + 1);
				if (App.getInstance().getSettings().isPreviewExercise() && next instanceof Exercise) {
					Exercise exercise = (Exercise) next;
					exercisePlayer.prepareVideo(exercise.getVideo());
					DialogFragment exerciseFragment = new ExerciseDialogFragment();
					Bundle args = new Bundle();
					args.putSerializable("item", exercise);
					exerciseFragment.setArguments(args);
					FragmentTransaction ft = getFragmentManager().beginTransaction();

					if (!isDestroyed()) {
						exerciseFragment.show(ft, "FullScreenDialog");
					}
				} else {
					nextExercise();
				}
			} else {
				// No exercise follows the current one, so the workout ends.
				finishWorkout();
			}
		}
	}

	@Override
	public void nextExercise() {
		Log.d("ex_act", "nextExercise");
		finishing = false;

		exerciseIndex++;

		// The snapshot is saved before the bounds check, so after the last of five exercises it
		// stores index 5. Reopening within two hours then steps back to 4, and onExerciseFinished
		// goes straight to the result screen.
		workoutStorage.save(new WorkoutSnapshot(workoutInfo.getId(), exerciseIndex, workoutTimer.getTime().getProgress()));

		if (exerciseIndex < exercises.size()) {
			workoutTimer.startExercise(exerciseIndex);
			// With previews on, exercises after the first skip prepare(). For an Exercise,
			// onExerciseFinished has already called prepareVideo.
			if (exerciseIndex == 0 || !App.getInstance().getSettings().isPreviewExercise()) {
				exercisePlayer.prepare();
			}
			exercisePlayer.play(exerciseIndex);
		} else {
			finishWorkout();
		}
	}

	@Override
	public void resumeWorkout() {
		Log.d("ex_act", "resumeWorkout, index: " + exerciseIndex);
		workoutTimer.resume();
		exercisePlayer.resume();

		// Index -1 means no exercise has started yet. finishing is cleared and onExerciseFinished
		// runs again to preview or start exercise 0.
		if (exerciseIndex == -1) {
			finishing = false;
			onExerciseFinished();
		}
	}

	@Override
	public void onWorkoutPaused() {
		Log.d("ex_act", "workoutPause");
		pauseWorkout();
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the screen; it pauses the workout instead.
		pauseWorkout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_exercise);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ButterKnife.bind(this);

		constraintParent.setAlpha(0);

		workoutStorage = new WorkoutStorage(this);

		gson = new Gson();

		String workoutString = getIntent().getStringExtra("workout");
		workoutInfo = gson.fromJson(workoutString, WorkoutInformation.class);
		// A type adapter registered for WorkoutExercise handles the list elements.
		// onExerciseFinished later checks each element with instanceof Exercise.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(WorkoutExercise.class, new WorkoutExerciseInterfaceAdapter());
		exercises = gsonBuilder.create().fromJson(getIntent().getStringExtra("workout_exercises"), new WorkoutExerciseListType(this).getType());

		// setupViews has to come after parsing, because startWorkout reads workoutInfo and
		// exercises.
		setupViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ex_act", "onPause");
		// Only timer and player stop here. The pause dialog appears when the activity comes back
		// through onRestart.
		workoutTimer.pause();
		exercisePlayer.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("ex_act", "onRestart");
		pauseWorkout();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("ex_act", "onStart");
	}
}
