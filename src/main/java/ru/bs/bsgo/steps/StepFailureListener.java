/*
 * Turns a failed Google Fit step read into a count of 0, so subscribers of StepHelper.fetchSteps
 * get a value instead of an error.
 */
package ru.bs.bsgo.steps;

import io.reactivex.ObservableEmitter;

import com.google.android.gms.tasks.OnFailureListener;

import ru.bs.bsgo.helper.CrashReporter;

class StepFailureListener implements OnFailureListener {
    final StepCountSubscriber subscriber;
    final ObservableEmitter emitter;

    StepFailureListener(StepCountSubscriber subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is reported with the exception's message before 0 is emitted.
        CrashReporter.reportProblem(subscriber.stepHelper.context,"step helper",e.getMessage());
        emitter.onNext(0);
        emitter.onComplete();
    }
}
