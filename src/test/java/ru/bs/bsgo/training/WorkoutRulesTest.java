/*
 * Snapshots go through shared preferences and cached media through files under the context's files
 * dir. These tests therefore run against real Robolectric storage and the test server, not against
 * mocks.
 */
package ru.bs.bsgo.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.WorkoutLoadingService;
import ru.bs.bsgo.training.model.filecache.FileCache;
import ru.bs.bsgo.training.model.WorkoutJsonParser;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.model.snapshot.WorkoutSnapshot;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;

/**
 * The rules the workout rests on: which snapshot continues a workout, which items a reply gives,
 * and which files are fetched.
 */
public class WorkoutRulesTest extends AppTestCase {

    @Test
    public void onlyARecentSnapshotOfTheSameWorkoutContinues() {
        WorkoutStorage storage = new WorkoutStorage(context);
        // Nothing has been saved yet, so no workout is recent.
        assertFalse(storage.isRecent(7));
        storage.save(new WorkoutSnapshot(7, 2, 1000));
        // A fresh save counts as recent for its own workout id only; id 8 is not.
        assertTrue(storage.isRecent(7));
        assertFalse(storage.isRecent(8));
        // 3 * 3600 * 1000 = 10,800,000 ms, i.e. three hours. The snapshot JSON written straight
        // into the preferences file uses that timestamp, and the same id 7 is then no longer
        // recent.
        long threeHoursAgo = System.currentTimeMillis() - 3 * 3600 * 1000;
        context.getSharedPreferences("workout continue", 0).edit().putString("workout",
                "{\"workoutId\":7,\"exerciseIndex\":2,\"progress\":0,\"timestamp\":" + threeHoursAgo + "}").commit();
        assertFalse(storage.isRecent(7));
    }

    @Test
    public void replyGivesExercisesAndRestsAndDropsOtherItems() {
        String exercise = "{\"image\":\"i\",\"sound\":\"s\",\"video\":\"v\",\"name\":\"Отжимания\",\"details\":\"d\"}";
        // The reply has a workout header and three entries: reps, tabataRest and warmup. Only the
        // first two become items, in that order, so the list size is 2.
        Workout workout = WorkoutJsonParser.parseWorkout("{\"data\":[{\"type\":\"workout\",\"data\":{\"id\":5,\"name\":\"W\"}},"
                + "{\"type\":\"workout_exercises\",\"data\":[{\"data\":{\"type\":\"reps\",\"value\":12,\"exercise\":" + exercise + "}},"
                + "{\"data\":{\"type\":\"tabataRest\",\"value\":10,\"exercise\":{\"sound\":\"r\"}}},"
                + "{\"data\":{\"type\":\"warmup\",\"value\":10,\"exercise\":{}}}]}]}");
        assertEquals("W", workout.getWorkoutInformation().getName());
        assertEquals(2, workout.getExercisesList().size());
        Exercise reps = (Exercise) workout.getExercisesList().get(0);
        // The reps type gives a count rather than a duration: 12 repetitions.
        assertFalse(reps.isDuration());
        assertEquals(12, reps.getDurationSecondsOrRepsCount());
        // tabataRest becomes a Rest lasting its value, 10 seconds.
        assertEquals(10, ((Rest) workout.getExercisesList().get(1)).getDurationSeconds());
        // The reply has no premium preview item, so none is set.
        assertNull(workout.getPremiumPreview());
        // An empty body or a no-workout reply gives no workout.
        assertNull(WorkoutJsonParser.parseWorkout(""));
        assertNull(WorkoutJsonParser.parseWorkout("{\"data\":\"no_workout\"}"));
    }

    /** A cached file over 1680 bytes is kept; a smaller one is taken for broken and fetched again. */
    @Test
    public void cacheKeepsWholeFilesAndFetchesBrokenOnesAgain() throws Exception {
        // Built from base_url, so fetch reaches the same server the app uses.
        String url = context.getString(R.string.base_url) + "media/crunch.mp4";
        File file = new File(context.getFilesDir(), "video/crunch.mp4");
        file.getParentFile().mkdirs();
        // 2000 bytes is over the 1680 limit, so fetch leaves the file as it is and the length
        // stays 2000.
        Files.write(file.toPath(), new byte[2000]);
        new FileCache().fetch("video", url, context);
        assertEquals(2000, file.length());
        // 5 bytes is under the limit, so fetch downloads the file again and it grows.
        Files.write(file.toPath(), new byte[5]);
        new FileCache().fetch("video", url, context);
        assertTrue(file.length() > 5);
    }

    /** One service instance handles two lists: each is fetched before its intent is done. */
    @Test
    public void eachListIsFetchedBeforeTheServiceMovesOn() {
        // The service is only created. onHandleIntent is then called through reflection, so each
        // list is handled on the test thread and its file can be checked right away.
        WorkoutLoadingService service = Robolectric.buildService(WorkoutLoadingService.class).create().get();
        for (String name : new String[]{"crunch.mp3", "squat.mp3"}) {
            // json_list holds one entry: the media URL and the folder under the files dir where
            // the file lands, here sound/ plus its name.
            Intent intent = new Intent().putExtra("json_list", "[{\"url\":\"" + context.getString(R.string.base_url)
                    + "media/" + name + "\",\"folder\":\"sound\"}]");
            ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, intent));
            assertTrue(new File(context.getFilesDir(), "sound/" + name).exists());
        }
    }
}
