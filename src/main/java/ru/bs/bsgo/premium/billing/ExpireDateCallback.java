/*
 * Runs one server expiry check for each subscription to the Completable built by BillingManager.
 * The reply is handled on the main thread. With success true, a future expires_date_ms turns
 * premium on and saves that date, a past one turns premium off and saves 0, and the emitter
 * completes. A false success flag or a failed request ends it with an error.
 */
package ru.bs.bsgo.premium.billing;

import android.util.Log;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

import ru.bs.bsgo.premium.retrofit.PremiumService;

class ExpireDateCallback implements CompletableOnSubscribe {

    final BillingManager owner;
    final PremiumService service;
    final Map<String, String> params;

    ExpireDateCallback(BillingManager owner, PremiumService service, Map params) {
        this.owner = owner;
        this.service = service;
        this.params = params;
    }

    @Override
    public void subscribe(CompletableEmitter e) {

        service.getExpireDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            String response = body.string();

                            Log.d("BillingManager", "server response: " + response);
                            JSONObject res = new JSONObject(response);

                            if(res.getBoolean("success")){

                                long expire = res.getJSONObject("data").getLong("expires_date_ms");

                                // An expiry one day ahead keeps premium; an expiry equal to the
                                // current time counts as ended.
                                if(expire > System.currentTimeMillis()){

                                    owner.setPremium2(true);
                                    owner.saveExpireDate(owner.context, expire);

                                }else{

                                    owner.setPremium2(false);
                                    owner.saveExpireDate(owner.context, 0);
                                }

                                e.onComplete();
                            }else {
                                // This Throwable carries no message.
                                e.onError(new Throwable());
                            }
                        },
                        error -> e.onError(error.getCause()));

    }

}
