/*
 * Handles the server's active-subscription reply for ChangePremiumFragment: the body is parsed as
 * JSON, and the fragment is shown the current plan only when success and data.is_subscribe are
 * both true.
 */
package ru.bs.bsgo.premium;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/*
 * callback для получение ответа с сервера
 * об активной подписке пользователя
 * */
class ActiveSubCallback implements SingleObserver<ResponseBody> {


    final ChangePremiumFragment fragment;

    ActiveSubCallback(ChangePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {

            // string() consumes the body, so it is read once and reused for logging and parsing.
            String response = responseBody.string();

            Log.d("ChangePremiumFragment", "response: " + response);

            JSONObject res = new JSONObject(response);

            if(res.getBoolean("success")){
                // Read before is_subscribe is checked, so a reply without last_subscription lands
                // in the catch even for non-subscribers.
                String subId = res.getJSONObject("data").getJSONObject("last_subscription").getString("subscription_id");

                if(res.getJSONObject("data").getBoolean("is_subscribe")){
                    fragment.showPlan(subId);
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable b_) {

    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged; the fragment is not told.
        Log.d("ChangePremiumFragment", "error: "+e.getMessage());
    }
}
