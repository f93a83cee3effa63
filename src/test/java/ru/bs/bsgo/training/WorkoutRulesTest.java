package ru.bs.bsgo.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.training.model.WorkoutJsonParser;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.model.snapshot.WorkoutSnapshot;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;

/**
 * The rules the workout rests on: which snapshot continues a workout, and which items a reply
 * gives.
 */
public class WorkoutRulesTest extends AppTestCase {

    @Test
    public void onlyARecentSnapshotOfTheSameWorkoutContinues() {
        WorkoutStorage storage = new WorkoutStorage(context);
        assertFalse(storage.isRecent(7));
        storage.save(new WorkoutSnapshot(7, 2, 1000));
        assertTrue(storage.isRecent(7));
        assertFalse(storage.isRecent(8));
        long threeHoursAgo = System.currentTimeMillis() - 3 * 3600 * 1000;
        context.getSharedPreferences("workout continue", 0).edit().putString("workout",
                "{\"workoutId\":7,\"exerciseIndex\":2,\"progress\":0,\"timestamp\":" + threeHoursAgo + "}").commit();
        assertFalse(storage.isRecent(7));
    }

    @Test
    public void replyGivesExercisesAndRestsAndDropsOtherItems() {
        String exercise = "{\"image\":\"i\",\"sound\":\"s\",\"video\":\"v\",\"name\":\"Отжимания\",\"details\":\"d\"}";
        Workout workout = WorkoutJsonParser.parseWorkout("{\"data\":[{\"type\":\"workout\",\"data\":{\"id\":5,\"name\":\"W\"}},"
                + "{\"type\":\"workout_exercises\",\"data\":[{\"data\":{\"type\":\"reps\",\"value\":12,\"exercise\":" + exercise + "}},"
                + "{\"data\":{\"type\":\"tabataRest\",\"value\":10,\"exercise\":{\"sound\":\"r\"}}},"
                + "{\"data\":{\"type\":\"warmup\",\"value\":10,\"exercise\":{}}}]}]}");
        assertEquals("W", workout.getWorkoutInformation().getName());
        assertEquals(2, workout.getExercisesList().size());
        Exercise reps = (Exercise) workout.getExercisesList().get(0);
        assertFalse(reps.isDuration());
        assertEquals(12, reps.getDurationSecondsOrRepsCount());
        assertEquals(10, ((Rest) workout.getExercisesList().get(1)).getDurationSeconds());
        assertNull(workout.getPremiumPreview());
    }
}
