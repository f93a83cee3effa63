/*
 * Fetches the current workout from the server, caches it in the "workout_cache" SharedPreferences
 * and starts the media download service. getWorkoutObservable defers the work until something
 * subscribes. fetchWorkout sends the request on an IO thread and parses the reply with
 * WorkoutJsonParser. It writes the three cache entries and starts the service with the unique
 * sound and video URLs, then emits the workout. getCachedWorkout rebuilds a Workout from those
 * entries, and clearCache removes them.
 */
package ru.bs.bsgo.training.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.model.itemnew.WorkoutDownloadingItem;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.model.itemnew.WorkoutInformation;
import ru.bs.bsgo.training.model.itemnew.WorkoutPremiumPreview;
import ru.bs.bsgo.training.model.itemnew.interfaceAdapter.WorkoutExerciseInterfaceAdapter;
import ru.bs.bsgo.training.model.retrofit.WorkoutService;

public class WorkoutRepository {

    /**
     * Used for SharedPreferences access and to start WorkoutLoadingService.
     */
    private Context context;

    public WorkoutRepository(Context context) {
        this.context = context;
    }

    public Observable<Workout> getWorkoutObservable(){
        return Observable.create(new WorkoutObservableOnSubscribe(this));
    }

    /**
     * Package-private so WorkoutObservableOnSubscribe can call it. The emitter gets exactly one
     * outcome: a workout followed by completion, or an error.
     */
    void fetchWorkout(ObservableEmitter<Workout> emitter){
        Log.d("work_helper","getWorkoutStarted");
        // This uses getRetrofit(context), where the sign-in screens use getRetrofitWithoutToken.
        // There is no observeOn, so the emitter is called on the IO thread unless the caller adds
        // one.
        new RetrofitHelper().getRetrofit(context)
                .create(WorkoutService.class)
                .getWorkout()
                .subscribeOn(Schedulers.io())
                .subscribe(body -> {
                    final String bodyJson = body.string();
                    Log.d("work_helper","workout response: "+bodyJson);

                    // parseWorkout returns null when the body fails JSON parsing or holds no
                    // workout; that ends in an error. Only a non-null workout is cached.
                    final Workout workout = WorkoutJsonParser.parseWorkout(bodyJson);
                    if (workout!=null) {
                        cacheWorkout(workout);
                    } else {
                        // The raw body goes into the error message; return stops the download
                        // service from starting and the workout from being emitted.
                        emitter.onError(new IllegalStateException("no workout: " + bodyJson));
                        return;
                    }
                    // The cache is written and the download service is started before subscribers
                    // receive the workout.
                    startLoadingService(buildDownloadList(workout));

                    emitter.onNext(workout);
                    emitter.onComplete();
                }, throwable -> {
                    Log.d("work_helper","error: "+throwable.toString());
                    emitter.onError(throwable);
                });
    }

    private void cacheWorkout(Workout workout) {
        if (workout != null){
            // The information and the premium preview are serialized with a plain Gson, while the
            // exercise list uses the builder below.
            final String workoutInformationJson = new Gson().toJson(workout.getWorkoutInformation());
            final String workoutPremiumJson = new Gson().toJson(workout.getPremiumPreview());
            final GsonBuilder builder = new GsonBuilder();
            // The list holds Exercise and Rest objects behind the WorkoutExercise type, so the
            // adapter is registered for that type when the list is written.
            builder.registerTypeAdapter(WorkoutExercise.class,new WorkoutExerciseInterfaceAdapter());
            final Gson gson = builder.create();
            final String workoutListJson = gson.toJson(workout.getExercisesList());

            // There are three separate edits, and each apply() writes in the background without
            // reporting failure.
            context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                    .edit()
                    .putString("workout",workoutInformationJson)
                    .apply();

            context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                    .edit()
                    .putString("premium",workoutPremiumJson)
                    .apply();

            context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                    .edit()
                    .putString("list",workoutListJson)
                    .apply();
        }
    }

    private void startLoadingService(List<WorkoutDownloadingItem> list) {
        final Intent intent = new Intent(context,WorkoutLoadingService.class);
        intent.putExtra("json_list",new Gson().toJson(list));
        // API 26 and later needs startForegroundService for this start; the service calls
        // startForeground in its onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else context.startService(intent);
    }

    private List<WorkoutDownloadingItem> buildDownloadList(Workout workout){
        // Keyed by URL, so duplicates collapse. If two exercises share one sound URL, a single
        // item is downloaded. If one URL appears as both sound and video, the later put decides
        // its folder.
        final Map<String,String> map = new HashMap<>();

        final WorkoutInformation information = workout.getWorkoutInformation();
        // The workout's end sound is downloaded along with the exercise media.
        map.put(information.getEnd_sound(),"sound");

        for (WorkoutExercise exercise : workout.getExercisesList()) {
            if (exercise instanceof Exercise){
                final Exercise item = (Exercise) exercise;
                map.put(item.getSound(),"sound");
                map.put(item.getVideo(),"video");
            } else if (exercise instanceof Rest){
                final Rest rest = (Rest) exercise;
                map.put(rest.getSound(),"sound");
            }
        }

        final List<WorkoutDownloadingItem> list = new ArrayList<>();
        // HashMap order is not fixed, so the download list order can differ between runs.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            list.add(new WorkoutDownloadingItem(entry.getKey(),entry.getValue()));
        }

        return list;
    }

    /**
     * Static so the cache can be cleared without a repository instance.
     */
    public static void clearCache(Context context){
        context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                .edit()
                .remove("list")
                .apply();

        context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                .edit()
                .remove("premium")
                .apply();

        context.getSharedPreferences("workout_cache",Context.MODE_PRIVATE)
                .edit()
                .remove("workout")
                .apply();
    }

    public Workout getCachedWorkout(){
        final String workoutInfoJson = context.getSharedPreferences("workout_cache", Context.MODE_PRIVATE)
                .getString("workout", "");
        final String workoutPremiumJson = context.getSharedPreferences("workout_cache", Context.MODE_PRIVATE)
                .getString("premium", "");
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(WorkoutExercise.class,new WorkoutExerciseInterfaceAdapter());
        final Gson gson = builder.create();

        final String workoutListJson = context.getSharedPreferences("workout_cache", Context.MODE_PRIVATE)
                .getString("list","");
        // Without the workout information entry the result is null, even if a list is cached. The
        // premium and list entries are optional and are left unset when empty.
        if (workoutInfoJson.isEmpty()) return null;
        else {
            final Workout workout = new Workout();
            workout.setWorkoutInformation(new Gson().fromJson(workoutInfoJson,WorkoutInformation.class));
            if (!workoutPremiumJson.isEmpty())
                workout.setPremiumPreview(new Gson().fromJson(workoutPremiumJson,WorkoutPremiumPreview.class));
            if (!workoutListJson.isEmpty())
                workout.setExercisesList(gson.fromJson(workoutListJson,
                        new WorkoutExerciseListToken(this).getType()));

            return workout;
        }
    }
}
