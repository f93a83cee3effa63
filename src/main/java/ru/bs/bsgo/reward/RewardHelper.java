/*
 * Sends step, water and workout results to the server as indexed form fields and handles each
 * outcome. Each method builds a LinkedHashMap of keys like data[i][date], gets a service from
 * RetrofitHelper and subscribes on the io scheduler, so both callbacks run off the main thread.
 * Steps are filtered before sending; on success they are marked sent and the StepQueue is cleared.
 * A failed water send keeps the amount in UnsentWorkoutStore. Workouts are saved there as unsent
 * on failure, or cleared from that store after a successful resend.
 */
package ru.bs.bsgo.reward;

import android.content.Context;
import android.util.Log;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.bs.bsgo.diary.view.history.StepRewardFilter;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.training.model.workout.UnsentWorkoutStore;

public class RewardHelper {

    private static final String TAG = "reward_helper";

    private Context context;

    public RewardHelper(Context context) {
        this.context = context;
    }

    public void stepReward(final ArrayList<RewardStepItem> stepListArr, final String from) {

        Log.d(TAG,"stepReward: " + stepListArr.size() + " from: " + from);
        // The list's size is read again after this call, so only the entries the filter leaves in
        // it are sent and later marked sent.
        new StepRewardFilter().filterUnsentSteps(stepListArr,context);

        Log.d(TAG,"stepListSize: " + stepListArr.size());

        // If nothing is left after filtering, no request is made at all.
        if(stepListArr.size() >0) {
            // Insertion order keeps fields grouped by index: two items give data[0][date],
            // data[0][value], data[1][date], data[1][value].
            Map<String, String> map = new LinkedHashMap<>();

            for(int i = 0; i < stepListArr.size(); i++){
                RewardStepItem step = stepListArr.get(i);
                map.put("data[" + i +"][date]",step.getDate());
                map.put("data[" + i +"][value]", String.valueOf(step.getValue()));
            }

            Log.d(TAG,map.toString()+"");

            new RetrofitHelper()
                    .getRetrofit(context)
                    .create(RewardStepService.class)
                    .getReward(map)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            responseBody -> {
                                String jString = responseBody.string();
                                Log.d(TAG, "step reward RESPONSE: "+jString);
                                // Marking and clearing happen only after a response body was read;
                                // a failure is only logged and leaves the queue as it was.
                                new StepRewardFilter().markStepsSent(context,stepListArr);
                                StepQueue.clearQueue(context);
                            },
                            throwable -> {
                                Log.d(TAG, "step reward ERROR: "+throwable.toString());
                            }
                    );

        }

    }

    /**
     * Sends one day's water amount as a single data[0] entry.
     */
    public void waterReward(final int water, String currentdate) {
        Map<String,String> map = new LinkedHashMap<>();
        map.put("data[0][date]",currentdate);
        map.put("data[0][value]", String.valueOf(water));

        new RetrofitHelper()
                .getRetrofit(context)
                .create(RewardWaterService.class)
                .getReward(map)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        responseBody -> Log.d(TAG,"water service: " + responseBody.string()),
                        throwable -> {
                            // On failure the amount is kept through UnsentWorkoutStore and the
                            // error message is reported.
                            UnsentWorkoutStore.saveWaterReward(context, water);
                            CrashReporter.reportProblem(context, "water reward", throwable.getMessage());
                        }
                        );
    }

    /**
     * fromUnsent tells whether the list came from UnsentWorkoutStore. When true, that store is
     * cleared after success. When false, the list is saved there after failure, so a failed resend
     * does not save the same list again.
     */
    public void workoutFinished(final ArrayList<RewardWorkoutItem> workoutList, final boolean fromUnsent){
        final Map<String, String> map = new LinkedHashMap<>();

        for(int i = 0; i < workoutList.size(); i++){
            RewardWorkoutItem workout = workoutList.get(i);
            map.put("data[" + i +"][id]",workout.getId());
            map.put("data[" + i +"][burned_calories]",workout.getBurned_calories());
            map.put("data[" + i +"][date]",workout.getDate());
            map.put("data[" + i +"][value]",workout.getValue());
        }

        Log.d(TAG,map.toString()+"");

        new RetrofitHelper()
                .getRetrofit(context)
                .create(RewardWorkoutService.class)
                .getReward(map)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        responseBody -> {
                            String response = responseBody.string();
                            Log.d(TAG, "workout reward RESPONSE: "+response);
                            if(fromUnsent) {
                                new UnsentWorkoutStore().clearUnsent(context);
                            }
                        },
                        throwable -> {
                            Log.d(TAG, "workout reward ERROR: "+throwable.toString());
                            CrashReporter.reportProblem(context, "workout", throwable.getMessage());
                            if(!fromUnsent) {
                                new UnsentWorkoutStore().saveUnsent(context, workoutList);
                            }
                        }
                );

    }

    /**
     * Single-workout entry point; it always counts as a fresh result, never a resend.
     */
    public void workoutFinished(RewardWorkoutItem workout){
        final ArrayList<RewardWorkoutItem> workouts = new ArrayList<>();
        workouts.add(workout);
        this.workoutFinished(workouts,false);
    }
}
