/*
 * Sums the step values returned by a Google Fit history read, stores a positive total in the diary
 * and emits the total once before completing.
 */
package ru.bs.bsgo.steps;

import io.reactivex.ObservableEmitter;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ru.bs.bsgo.helper.CrashReporter;

class StepSuccessListener implements OnCompleteListener<com.google.android.gms.fitness.result.DataReadResponse> {
    final StepCountSubscriber subscriber;
    final ObservableEmitter emitter;

    StepSuccessListener(StepCountSubscriber subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onComplete(Task<com.google.android.gms.fitness.result.DataReadResponse> task) {
        android.util.Log.d("step_helper","onComplete");
        if (task.isSuccessful()){
            int total = 0;
            // Data points from every returned data set are added together, so the total covers the
            // whole requested day.
            for (DataSet dataSet : task.getResult().getDataSets()) {
                for (DataPoint dataPoint : dataSet.getDataPoints()) {
                    // steps entered manually by the user are not counted
                    if (dataPoint.getOriginalDataSource().getStreamName().equals("user_input")) continue;
                    total+=dataPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();
                }
            }
            // A zero total is not saved, so a day's stored count is never replaced by 0 from an
            // empty read.
            if (total>0) subscriber.stepHelper.saveSteps(total,subscriber.date);
            android.util.Log.d("step_helper","step: "+total);
            emitter.onNext(total);
            emitter.onComplete();
        }else {
            // An unsuccessful task is reported with its exception and emitted as 0, matching the
            // failure listener.
            CrashReporter.reportProblem(subscriber.stepHelper.context,"step helper","task.isSuccessful()=false "+task.getException());
            emitter.onNext(0);
            emitter.onComplete();
        }
    }
}
