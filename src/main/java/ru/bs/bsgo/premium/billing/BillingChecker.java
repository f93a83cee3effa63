/*
 * Works out whether the user's premium is still valid and tells a result listener whether the
 * status changed. start stores the listener and asks the server for the active subscription.
 * BillingCheckCallback either finishes through applyExpireDate or calls checkGooglePurchases. That
 * purchase list returns through BillingCheckListener to checkExpireDate, which asks the server for
 * an expiry date and also ends in applyExpireDate. State changes go to the App premium object and
 * are saved with PremiumStorage.
 */
package ru.bs.bsgo.premium.billing;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.android.billingclient.api.n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.bs.bsgo.App;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.premium.PremiumStorage;
import ru.bs.bsgo.premium.retrofit.PremiumService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class BillingChecker {

    /**
     * Assigned only in start, which must run before any callback reads it.
     */
    BillingCheckerResultListener listener;
    Context context;

    public BillingChecker(Context context) {
        this.context = context;
    }

    /*
     * если подписка не истекла, сохраняем дату и включаем премиум,
     * иначе выключаем; слушателю сообщаем, изменился ли статус
     * */
    void applyExpireDate(long expire){

        // Captured before the update so the result reflects a change: premium with expire 0 turns
        // off and gives onResult(true); non-premium with a future date gives onResult(true);
        // premium before and after gives onResult(false).
        boolean wasPremium = App.getInstance().getPremium().isPremium();

        if(expire > System.currentTimeMillis()){

            // Only a future date is stored; an expired one leaves the previous expire date in
            // place.
            App.getInstance().getPremium().setExpireDate(expire);

            setPremiumState(true);

        }else{
            setPremiumState(false);
        }

        listener.onResult(wasPremium != App.getInstance().getPremium().isPremium());

    }

    /*
     * запрос данных у сервера
     * */
    private void requestActiveSub(){

        // The request runs on an io thread and its callback is delivered on the main thread.
        new RetrofitHelper().getRetrofit(context).create(PremiumService.class).getActiveSub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillingCheckCallback(this));
    }

    /*
     * запуск проверки
     * */
    public void start(BillingCheckerResultListener listener){

        this.listener = listener;

        requestActiveSub();
    }

    /*
     * проверка всех подписок гугля
     * */
    final void checkGooglePurchases(){

        Log.d("BillingChecker", "checkGooglePurchase");
        PremiumBilling.queryPurchases(context, new BillingCheckListener(this));

    }

    /*
     * запрос даты истечения подписок на сервере
     * */
    final void checkExpireDate(List<n> allPurchases){

        Map<String, String> map = buildPurchaseMap(allPurchases);

        Log.d("BillingChecker", "purchase map " + map.keySet());

        if(map.isEmpty()){

            // An empty purchase list turns premium off locally without a network call.
            applyExpireDate(0);

        }else{

            RetrofitHelper helper = new RetrofitHelper();

            helper.getRetrofit(context).create(PremiumService.class).getExpireDate(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                String response = body.string();

                                Log.d("BillingChecker", "json: " + response);

                                try {

                                    JSONObject res = new JSONObject(response);

                                    if(res.getBoolean("success")){
                                        // The server's expires_date_ms goes through the same check
                                        // as the active-subscription path.
                                        applyExpireDate(res.getJSONObject("data").getLong("expires_date_ms"));
                                    }else{
                                        listener.error();
                                    }

                                }catch (Exception e) {
                                    listener.error();
                                }
                            },
                            e -> {

                                Log.d("BillingChecker", "error: " + e.getMessage());
                                // The message and the request map go to CrashReporter before
                                // error() is called.
                                String err = e.getMessage() + "//////";
                                if(map.isEmpty()){
                                    CrashReporter.reportProblem(context, "subscription", err + "map is empty");
                                }else{
                                    CrashReporter.reportProblem(context, "subscriptionWitnMap", err + map.toString());
                                }

                                listener.error();});
        }
    }

    /*
     * запись данных о подписке
     * */
    private void setPremiumState(boolean isPremium){
        App.getInstance().getPremium().setPremium(isPremium);
        PremiumStorage.savePremium(context);
    }

    /*
     * построение тела запроса к серверу
     * */
    private Map<String, String> buildPurchaseMap(List<n> allPurchases) {

        // LinkedHashMap keeps the indexed keys in list order; two purchases give
        // data[0][subscription_id], data[0][token], data[1][subscription_id], data[1][token].
        Map<String, String> map = new LinkedHashMap<>();

        for(int i = 0; i < allPurchases.size(); i++){

            n purchase = allPurchases.get(i);

            Log.d("BillingChecker", i + " " + purchase.e());

            // For entry i, e() fills the subscription_id field and c() the token field.
            map.put("data["+i+"][subscription_id]", purchase.e());
            map.put("data["+i+"][token]", purchase.c());

        }

        return map;
    }

    /**
     * onResult(true) means premium was switched on or off or a move to endless was seen; error()
     * covers network and parsing failures.
     */
    public interface BillingCheckerResultListener{

        void onResult(boolean changed);
        void error();
    }
}
