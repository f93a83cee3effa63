/*
 * Turns a purchase list into a deferred server expiry check. buildExpireDateRequest encodes each
 * purchase as indexed data fields and wraps an ExpireDateCallback in a Completable; when it runs,
 * it updates premium through setPremium2 and saveExpireDate.
 */
package ru.bs.bsgo.premium.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.Completable;

import com.android.billingclient.api.n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.bs.bsgo.App;
import ru.bs.bsgo.premium.PremiumStorage;
import ru.bs.bsgo.premium.retrofit.PremiumService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class BillingManager {

    Context context;

    public BillingManager(Context context) {
        this.context = context;
    }

    /**
     * Changes the in-memory premium flag and saves it with PremiumStorage in one step.
     */
    void setPremium2(boolean state){

        App.getInstance().getPremium().setPremium(state);

        PremiumStorage.savePremium(context);
    }

    public static void saveExpireDate(Context context, long date){
        // Stored under expire in billing_helper preferences; ExpireDateCallback writes 0 once the
        // subscription has ended.
        SharedPreferences preferences = context.getSharedPreferences("billing_helper", Context.MODE_PRIVATE);
        preferences.edit().putLong("expire", date).apply();
    }

    public Completable buildExpireDateRequest(List<? extends n> list){

        Map<String, String> map = new LinkedHashMap();

        for(int i = 0; i < list.size(); i++) {

            n purchase = list.get(i);

            map.put("data["+i+"][subscription_id]", purchase.e());
            map.put("data["+i+"][token]", purchase.c());
        }

        Log.d("BillingManager", map.keySet().toString());

        PremiumService service = new RetrofitHelper().getRetrofit(context).create(PremiumService.class);

        ExpireDateCallback expCall = new ExpireDateCallback(this, service, map);

        // Completable.create runs the callback on each subscription, so nothing is sent until
        // subscribe, and each subscriber sends its own request.
        return Completable.create(expCall);
    }






}
