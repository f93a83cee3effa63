package ru.bs.bsgo.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import backend.Backend;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.PremiumActivity;
import ru.bs.bsgo.reward.RewardWorkoutItem;
import ru.bs.bsgo.training.model.WorkoutLoadingService;
import ru.bs.bsgo.training.model.filecache.FileCache;
import ru.bs.bsgo.training.model.snapshot.WorkoutSnapshot;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;
import ru.bs.bsgo.training.model.workout.UnsentWorkoutStore;
import ru.bs.bsgo.training.view.CounterActivity;
import ru.bs.bsgo.training.view.ExerciseActivity;
import ru.bs.bsgo.training.view.VideoShowActivity;
import ru.bs.bsgo.training.view.WorkoutResultActivity;
import ru.bs.bsgo.training.view.WorkoutShareActivity;
import ru.bs.bsgo.training.view.custom.ExerciseDialogFragment;
import ru.bs.bsgo.training.view.custom.PauseExerciseDialogFragment;
import ru.bs.bsgo.user.UserInfo;
import ru.bs.bsgo.user.retrofit.Token;

/**
 * The training tab's jobs, from the app's start against the backend stand-in.
 */
public class WorkoutTest extends AppTestCase {

    MainActivity main;
    int firstRequest;
    JsonObject info;
    JsonArray items;

    /** Whether the stand-in got such a request during this test. */
    boolean requested(String prefix) {
        List<String> requests = Backend.requests();
        return requests.subList(firstRequest, requests.size()).stream().anyMatch(r -> r.startsWith(prefix));
    }

    @Before
    public void forgetFoldersOfEarlierTests() throws Exception {
        firstRequest = Backend.requests().size();
        // FileProvider keeps, in a static map, the folders of the first test that used it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Signs up, starts the app, runs the loading service it started and waits for the workout. */
    void openWorkout() {
        if (token == null) signUp();
        JsonArray data = api("GET", "workout/").getAsJsonArray("data");
        info = data.get(0).getAsJsonObject().getAsJsonObject("data");
        items = data.get(1).getAsJsonObject().getAsJsonArray("data");
        main = startApp();
        Application app = (Application) context;
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WorkoutLoadingService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(WorkoutLoadingService.class, service).create().startCommand(0, 1);
        waitFor(() -> main.findViewById(R.id.workoutInfoLayout).getVisibility() == View.VISIBLE);
        idle(100);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String media(int item, String field) {
        return items.get(item).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("exercise").get(field).getAsString();
    }

    @Test
    public void showsTheLoadedWorkoutWithItsMedia() {
        openWorkout();
        assertEquals(info.get("name").getAsString(), text(main, R.id.textViewWorkoutInfoName));
        assertEquals(info.get("duration").getAsInt() / 60 + " мин", text(main, R.id.textViewDuration));
        assertEquals("Начать", text(main, R.id.buttonStartTrain1));
        RecyclerView list = main.findViewById(R.id.recyclerViewExercises);
        assertEquals(items.size(), list.getAdapter().getItemCount());
        assertTrue(new FileCache().getCachedPath("video", media(0, "video"), context).startsWith("content://"));

        // The next start draws the cached workout before any reply.
        MainActivity again = startApp();
        assertEquals(info.get("name").getAsString(), text(again, R.id.textViewWorkoutInfoName));
        idle(100);
        RecyclerView rows = again.findViewById(R.id.recyclerViewExercises);
        assertEquals(media(0, "name"), ((TextView) rows.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
        again.findViewById(R.id.premWorkoutLayout).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Failed requests (base settings, then the workout) still reach the main screen, whose tab shows the placeholder. */
    @Test
    public void failedRequestsStillOpenMainScreenWithNoInternetPlaceholder() {
        signUp();
        context.getSharedPreferences("token_sh", 0).edit()
                .putString("token", "{\"token_type\":\"Bearer\",\"access_token\":\"revoked\"}").commit();
        UserInfo.setToken(new Token());
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.placeholderNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.workoutInfoLayout).getVisibility());
        // The failed base settings were reported to the Firestore stand-in.
        Map<String, ?> documents = ReflectionHelpers.getField(com.google.firebase.firestore.FirebaseFirestore.getInstance(), "documents");
        String month = new SimpleDateFormat("MM.yyyy").format(new Date());
        assertTrue(documents.keySet().stream().anyMatch(path -> path.startsWith("problems/" + month + "/Base/")));
    }

    @Test
    public void rowPlaysItsVideo() {
        openWorkout();
        RecyclerView list = main.findViewById(R.id.recyclerViewExercises);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoShowActivity video = next(main, VideoShowActivity.class);
        String path = shadowOf((android.widget.VideoView) video.findViewById(R.id.videoView)).getVideoPath();
        assertEquals(new FileCache().getCachedPath("video", media(0, "video"), context), path);
    }

    @Test
    public void shareSendsThePictureAsPng() throws Exception {
        openWorkout();
        main.findViewById(R.id.imageViewShare).performClick();
        WorkoutShareActivity share = next(main, WorkoutShareActivity.class);
        assertEquals(info.get("name").getAsString(), text(share, R.id.textViewName));
        share.findViewById(R.id.textViewShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ru.bs.bsgo.provider", uri.getAuthority());
        byte[] png = Files.readAllBytes(new File(context.getCacheDir(), uri.getLastPathSegment()).toPath());
        assertEquals("PNG", new String(png, 1, 3));
    }

    /** Starts the workout from the tab: the 3-2-1 countdown, then the exercise screen. */
    ExerciseActivity start() {
        main.findViewById(R.id.buttonStartTrain1).performClick();
        CounterActivity counter = next(main, CounterActivity.class);
        waitFor(() -> shadowOf(counter).peekNextStartedActivity() != null);
        // From here frames come only as the test moves the clock: the previews' animations would.
        ShadowChoreographer.setPaused(true);
        return next(counter, ExerciseActivity.class);
    }

    @Test
    public void countdownPausedAndResumedOpensTheExerciseOnce() {
        openWorkout();
        main.findViewById(R.id.buttonStartTrain1).performClick();
        ActivityController<CounterActivity> counter = Robolectric.buildActivity(CounterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        counter.pause().resume();
        waitFor(() -> shadowOf(counter.get()).peekNextStartedActivity() != null);
        // Both countdowns run one after the other; this runs once they are over.
        boolean[] over = new boolean[1];
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> over[0] = true);
        waitFor(() -> over[0]);
        int started = 0;
        while (shadowOf(counter.get()).getNextStartedActivity() != null) started++;
        assertEquals(1, started);
    }

    JsonObject item(int i) {
        return items.get(i).getAsJsonObject().getAsJsonObject("data");
    }

    static void doubleTap(View view) {
        view.performClick();
        view.performClick();
    }

    static android.app.Fragment dialog(Activity screen) {
        screen.getFragmentManager().executePendingTransactions();
        return screen.getFragmentManager().findFragmentByTag("FullScreenDialog");
    }

    /**
     * Runs the items from {@code first} on: each exercise after its preview, a pause and resume in
     * the second item; timed items run out, repetitions end with a double tap. In a fast run every
     * preview and item is skipped by a double tap.
     */
    WorkoutResultActivity run(ExerciseActivity screen, int first, boolean fast) {
        for (int i = first; i < items.size(); i++) {
            JsonObject item = item(i);
            String type = item.get("type").getAsString();
            if (type.equals("duration") || type.equals("reps")) {
                ExerciseDialogFragment preview = (ExerciseDialogFragment) dialog(screen);
                String name = item.getAsJsonObject("exercise").get("name").getAsString();
                assertEquals(name, ((TextView) preview.getView().findViewById(R.id.textViewName)).getText().toString());
                if (fast) doubleTap(preview.getView().findViewById(R.id.frameLayout));
                else idle(6500);
                assertEquals(name, text(screen, R.id.textViewName));
            }
            if (i == 1 && !fast) {
                screen.onBackPressed();
                PauseExerciseDialogFragment pause = (PauseExerciseDialogFragment) dialog(screen);
                pause.getView().findViewById(R.id.imageViewPlay).performClick();
            }
            if (fast || type.equals("reps")) {
                if (!fast) idle(40000);
                doubleTap(screen.findViewById(R.id.constraintParent));
            } else {
                idle(item.get("value").getAsInt() * 1000L + 1000);
            }
        }
        ShadowChoreographer.setPaused(false);
        return next(screen, WorkoutResultActivity.class);
    }

    @Test
    public void fullRunIsRecordedLikedAndClosed() {
        openWorkout();
        WorkoutResultActivity result = run(start(), 0, false);
        assertEquals(result.getString(R.string.congratulation), text(result, R.id.textViewInfo));
        assertEquals(info.get("name").getAsString(), text(result, R.id.textViewName));
        waitFor(() -> requested("POST /user/result/workouts"));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertTrue(api("GET", "user/diary/get_for_month?date=" + month).toString().contains(info.get("name").getAsString()));

        result.findViewById(R.id.imageViewLike).performClick();
        waitFor(() -> requested("POST /user/like/"));
        result.findViewById(R.id.textViewClose).performClick();
        assertTrue(result.isFinishing());
        assertNotNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void tooFastRunSendsNothing() {
        openWorkout();
        WorkoutResultActivity result = run(start(), 0, true);
        assertEquals(result.getString(R.string.too_fast), text(result, R.id.textViewInfo));
        idle(1000);
        assertFalse(requested("POST /user/result/workouts"));
    }

    @Test
    public void recentSnapshotContinuesTheWorkout() {
        signUp();
        int id = api("GET", "workout/").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        new WorkoutStorage(context).save(new WorkoutSnapshot(id, 2, 65000));
        openWorkout();
        assertEquals("Продолжить", text(main, R.id.buttonStartTrain1));
        ExerciseActivity screen = start();
        doubleTap(dialog(screen).getView().findViewById(R.id.frameLayout));
        assertEquals(item(2).getAsJsonObject("exercise").get("name").getAsString(), text(screen, R.id.textViewName));
        assertEquals("01:05", text(screen, R.id.textViewTime));

        // Finishing from the pause drops the snapshot.
        screen.onBackPressed();
        dialog(screen).getView().findViewById(R.id.textViewFinish).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(new WorkoutStorage(context).isRecent(id));
    }

    @Test
    public void startResendsStoredWorkouts() {
        signUp();
        ArrayList<RewardWorkoutItem> list = new ArrayList<>();
        list.add(new RewardWorkoutItem("101", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "900", "88"));
        new UnsentWorkoutStore().saveUnsent(context, list);
        startApp();
        waitFor(() -> requested("POST /user/result/workouts"));
        waitFor(() -> !context.getSharedPreferences("unsent", 0).contains("list"));
    }
}
