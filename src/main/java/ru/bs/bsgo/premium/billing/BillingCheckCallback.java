/*
 * Handles BillingChecker's active-subscription reply. With success and is_subscribe true it stores
 * the server's subscription id as premium, then either reports a switch to endless or hands the
 * expiry date to applyExpireDate. With is_subscribe false it falls back to checkGooglePurchases.
 */
package ru.bs.bsgo.premium.billing;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.App;
import ru.bs.bsgo.premium.PremiumStorage;

class BillingCheckCallback implements SingleObserver<ResponseBody>{

    final BillingChecker owner;

    BillingCheckCallback(BillingChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ResponseBody t) {

        try {

            String response = t.string();

            Log.d("BillingChecker", "response: " + response);

            JSONObject res = new JSONObject(response);

            // When success is false nothing further runs and the listener gets no call.
            if(res.getBoolean("success")){
                if(res.getJSONObject("data").getBoolean("is_subscribe")){

                    JSONObject lastSubscription = res.getJSONObject("data").getJSONObject("last_subscription");

                    String subid = lastSubscription.getString("subscription_id");
                    // Read before being overwritten so a move to endless can be seen: stored
                    // premium1 with server endless gives onResult(true) with no expiry check;
                    // stored endless with server endless goes to applyExpireDate.
                    String currentId = App.getInstance().getPremium().getIdPremium();

                    App.getInstance().getPremium().setIdPremium(subid);
                    App.getInstance().getPremium().setPremium(true);
                    PremiumStorage.savePremium(owner.context);

                    if(!currentId.equals("endless") && subid.equals("endless")){
                        owner.listener.onResult(true);
                    }else{
                        owner.applyExpireDate(lastSubscription.getLong("expires_date_ms"));
                    }


                }else{
                    // данных об активной подписке нет
                    // проверяем все подписки гугля
                    owner.checkGooglePurchases();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Parsing failures, including missing keys, become error() on the checker's listener.
            owner.listener.error();
        }catch (Exception e){
            e.printStackTrace();
            owner.listener.error();
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.listener.error();
    }
}
