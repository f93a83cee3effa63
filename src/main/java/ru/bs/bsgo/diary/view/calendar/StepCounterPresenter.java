/*
 * Shows today's steps, the next step target and a progress bar, and wires step tracking into
 * Google Fit. A refresh paints StepHelper's stored count at once and again when a fresh fetch
 * arrives; both go through showSteps, which asks the app's ProfitTable for the target.
 * subscribeToFitness starts Fit recording of step deltas, and enableBootReceiver turns on
 * BootReceiver.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.steps.StepHelper;
import ru.bs.bsgo.helper.BootReceiver;
import ru.bs.bsgo.helper.CrashReporter;

public class StepCounterPresenter {
    private Activity activity;
    private TextView stepCountText, stepGoalText;
    private ProgressBar stepProgress;

    public StepCounterPresenter(Activity activity, View parent) {
        this.activity = activity;

        this.stepCountText = parent.findViewById(R.id.textViewStepCount);
        this.stepGoalText = parent.findViewById(R.id.textViewStepGoal);
        this.stepProgress = parent.findViewById(R.id.progressBarDiarySteps);
    }

    /**
     * Refreshes the display, then enables the BootReceiver component; DONT_KILL_APP keeps the
     * running app alive while the setting changes.
     */
    public void enableBootReceiver() {
        fetchStepsAndRefresh();

        ComponentName receiver = new ComponentName(activity, BootReceiver.class);
        PackageManager pm = activity.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void fetchStepsAndRefresh() {
        StepHelper helper = new StepHelper(activity);
        // Paint the stored count at once so the views are filled while the fetch runs.
        showSteps(helper.getTodaySteps());

        // Fetches for the current moment; a result repaints the views unless stepCountText was not
        // found, and an error goes to CrashReporter instead of the screen.
        helper.fetchSteps(Calendar.getInstance().getTimeInMillis())
                .subscribe(todaySteps -> {
                    if (stepCountText != null) {
                        Log.d("steps_presenter", "from fit: "+String.valueOf(todaySteps));
                        showSteps(todaySteps);
                    }
                }, e -> CrashReporter.reportProblem(activity, "getStepToday", e.toString()));
    }

    private void showSteps(int steps) {
        Log.d("steps_presenter", "tryToShowAd view: "+steps);
        int target = App.getInstance().getProfitTable()
                .nextStepTarget(steps);
        stepCountText.setText(String.valueOf(steps));
        stepGoalText.setText(String.valueOf(target));

        // The bar's maximum is the target, so with 3200 steps and a target of 5000 it animates
        // over 200 ms from its current progress to 3200, 64% full.
        stepProgress.setMax(target);
        ObjectAnimator animation = ObjectAnimator.ofInt(stepProgress, "progress",
                stepProgress.getProgress(),
                steps);
        animation.setDuration(200);
        animation.start();
    }

    public static void subscribeToFitness(Context context) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // Without a signed-in Google account nothing is subscribed and no listener runs.
        if (account != null) {
            Log.d("steps_presenter", "account: " + account.getEmail());
            Task<Void> task = Fitness.getRecordingClient(context, account).subscribe(DataType.TYPE_STEP_COUNT_DELTA);
            task.addOnSuccessListener(new SubscribeSuccessListener());
            task.addOnFailureListener(new SubscribeFailureListener());
        }
    }

    public void refreshSteps(int steps) {
        showSteps(steps);
    }
}
