package ru.bs.bsgo.steps;

import c.b.m;

import com.google.android.gms.tasks.OnFailureListener;

import ru.bs.bsgo.helper.CrashReporter;

class StepFailureListener implements OnFailureListener {
    final StepCountSubscriber subscriber;
    final m emitter;

    StepFailureListener(StepCountSubscriber subscriber, m emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    /**
     * A failed history read is reported and answered with 0 steps, the same as a missing account.
     */
    @Override
    public void onFailure(Exception e) {
        CrashReporter.reportProblem(subscriber.stepHelper.context,"step helper",e.getMessage());
        emitter.a(0);
        emitter.a();
    }
}
