/*
 * Handles the result of a Firebase instance-id request. On success it uploads the token through
 * FCMService on an io thread. Only after the server answers does it store the token under "token"
 * in the "fcm_token" preferences. A failure at either step is only logged, and the token stays
 * unsaved.
 */
package ru.bs.bsgo.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import ru.bs.bsgo.retrofit.RetrofitHelper;

final class TokenCompleteListener implements OnCompleteListener<InstanceIdResult> {

    final Context context;

    TokenCompleteListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            final String token = task.getResult().getToken();
            Log.d("messaging_service", "getToken: received");

            // There is no observeOn, so both the success and the error callback run on the io
            // scheduler thread.
            new RetrofitHelper().getRetrofit(context)
                    .create(FCMService.class)
                    .storeToken(token)
                    .subscribeOn(Schedulers.io())
                    .subscribe(body -> {
                        // body.string() reads and consumes the response body, so it can be read
                        // only this once.
                        Log.d("messaging_service", "response: " + body.string());
                        SharedPreferences preferences = context.getSharedPreferences("fcm_token", Context.MODE_PRIVATE);
                        preferences.edit().putString("token", token).apply();
                    }, throwable -> Log.d("messaging_service", "error: " + throwable.toString()));
        } else {
            Log.d("messaging_service", "getToken Successful: false");
        }
    }
}
