/*
 * Logs the exception from a failed Fit step-count recording subscription under the steps_presenter
 * tag.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class SubscribeFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.d("steps_presenter", "There was a problem subscribing. "+e.toString());
    }
}
