package ru.bs.bsgo.training;

import android.content.Intent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import org.junit.Ignore;
import org.junit.Test;
import org.robolectric.Robolectric;
import ru.bs.bsgo.training.model.WorkoutJsonParser;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.model.itemnew.interfaceAdapter.WorkoutExerciseInterfaceAdapter;
import ru.bs.bsgo.training.view.ExerciseActivity;

public class TmpRunTest extends WorkoutTest {
    @Override void openWorkout() {
        if (token == null) signUp();
        JsonArray data = api("GET", "workout/").getAsJsonArray("data");
        info = data.get(0).getAsJsonObject().getAsJsonObject("data");
        items = data.get(1).getAsJsonObject().getAsJsonArray("data");
    }
    @Override ExerciseActivity start() {
        Workout w = WorkoutJsonParser.parseWorkout(api("GET", "workout/").toString());
        Intent i = new Intent(context, ExerciseActivity.class);
        i.putExtra("workout", new Gson().toJson(w.getWorkoutInformation()));
        i.putExtra("workout_exercises", new GsonBuilder().registerTypeAdapter(WorkoutExercise.class, new WorkoutExerciseInterfaceAdapter()).create().toJson(w.getExercisesList()));
        
        System.out.println("preview: " + ru.bs.bsgo.App.getInstance().getSettings().isPreviewExercise());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        System.out.println("t0 " + android.os.SystemClock.uptimeMillis());
        org.robolectric.android.controller.ActivityController<ExerciseActivity> c = Robolectric.buildActivity(ExerciseActivity.class, i).create();
        System.out.println("t1 " + android.os.SystemClock.uptimeMillis());
        c.start(); System.out.println("t2 " + android.os.SystemClock.uptimeMillis());
        c.resume(); System.out.println("t3 " + android.os.SystemClock.uptimeMillis());
        c.visible(); System.out.println("t4 " + android.os.SystemClock.uptimeMillis());
        ExerciseActivity a = c.get();
        System.out.println("frags: " + a.getFragmentManager().getFragments());
        idle(100);
        System.out.println("t5 " + android.os.SystemClock.uptimeMillis());
        System.out.println("frags: " + a.getFragmentManager().getFragments());
        return a;
    }
    @Override public void showsTheLoadedWorkoutWithItsMedia() {}
    @Override public void rowPlaysItsVideo() {}
    @Override public void shareSendsThePictureAsPng() {}
    @Override public void recentSnapshotContinuesTheWorkout() {}
    @Override public void tooFastRunSendsNothing() {}
}
