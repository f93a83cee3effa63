/*
 * Logs under the steps_presenter tag when the Fit step-count recording subscription succeeds.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

final class SubscribeSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void aVoid) {
        Log.d("steps_presenter", "Successfully subscribed!");
    }
}
