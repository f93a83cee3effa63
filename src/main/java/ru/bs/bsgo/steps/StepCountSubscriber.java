/*
 * Reads the step-count history from Google Fit for the calendar day containing a given time and
 * feeds the result to a one-value observable. With a signed-in account it builds a read request
 * for step deltas over that day and attaches StepSuccessListener and StepFailureListener to the
 * returned task. Without one it emits 0, completes and reports the missing account.
 */
package ru.bs.bsgo.steps;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

import ru.bs.bsgo.helper.CrashReporter;

class StepCountSubscriber implements ObservableOnSubscribe<Integer> {
    final StepHelper stepHelper;
    final long date;

    StepCountSubscriber(StepHelper stepHelper, long date) {
        this.stepHelper = stepHelper;
        this.date = date;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // account comes from the last Google sign-in captured when StepHelper was built, so it is
        // null until the user has signed in.
        if (stepHelper.account!=null){
            HistoryClient historyClient = com.google.android.gms.fitness.Fitness.getHistoryClient(stepHelper.context, stepHelper.account);
            com.google.android.gms.fitness.request.DataReadRequest.Builder readRequest = new com.google.android.gms.fitness.request.DataReadRequest.Builder();
            readRequest.read(DataType.TYPE_STEP_COUNT_DELTA);

            // the whole day of the given date
            long start = stepHelper.withTimeOfDay(date, 0,0);
            // It runs from 00:00:00.000 up to the next day's 00:00:00.000.
            long end = stepHelper.withTimeOfDay(date, 24,0);
            readRequest.setTimeRange(start, end , TimeUnit.MILLISECONDS);

            Task<com.google.android.gms.fitness.result.DataReadResponse> r = historyClient.readData(readRequest.build());
            r.addOnCompleteListener(new StepSuccessListener(this,emitter));
            r.addOnFailureListener(new StepFailureListener(this,emitter));
        }else {
            emitter.onNext(0);
            emitter.onComplete();
            CrashReporter.reportProblem(stepHelper.context,"step helper","account==null");
        }
    }
}
