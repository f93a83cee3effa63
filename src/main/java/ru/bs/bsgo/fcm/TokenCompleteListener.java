package ru.bs.bsgo.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import c.b.c.d_2;
import c.b.g.b_2;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.g;
import com.google.firebase.iid.a_2;

import okhttp3.ResponseBody;

import ru.bs.bsgo.retrofit.RetrofitHelper;

/**
 * Uploads a newly obtained token. It records the token locally only when the request succeeds, so
 * a failed upload is retried by the next registerTokenIfMissing call.
 */
final class TokenCompleteListener implements c_2<a_2> {

    final Context context;

    TokenCompleteListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(g<a_2> task) {
        if (task.e()) {
            final String token = task.b().a();
            Log.d("messaging_service", "getToken: received");

            new RetrofitHelper().getRetrofit(context)
                    .a(FCMService.class)
                    .storeToken(token)
                    .b(b_2.a())
                    .a((d_2<ResponseBody>) body -> {
                        Log.d("messaging_service", "response: " + body.string());
                        SharedPreferences preferences = context.getSharedPreferences("fcm_token", Context.MODE_PRIVATE);
                        // Saved here rather than before the request, so the key stays absent until
                        // the server responds.
                        preferences.edit().putString("token", token).apply();
                    }, (d_2<Throwable>) throwable -> Log.d("messaging_service", "error: " + throwable.toString()));
        } else {
            Log.d("messaging_service", "getToken Successful: false");
        }
    }
}
