package ru.bs.bsgo.premium.billing;

import android.util.Log;

import c.b.a.b.b_2;
import c.b.c_2;

import java.util.Map;

import org.json.JSONObject;

import ru.bs.bsgo.premium.retrofit.PremiumService;

class ExpireDateCallback implements c.b.e_2 {

    final BillingManager owner;
    final PremiumService service;
    final Map params;

    ExpireDateCallback(BillingManager owner, PremiumService service, Map params) {
        this.owner = owner;
        this.service = service;
        this.params = params;
    }

    /**
     * Sends the purchase map for an expiry date, stores premium state and date, then completes e.
     * A false success flag or a failed request signals e with an error instead.
     */
    @Override
    public void a(c_2 e) {

        service.getExpireDate(params)
                .b(c.b.g.b_2.a())
                .a(b_2.a())
                .a(body -> {
                            String response = body.string();

                            Log.d("BillingManager", "server response: " + response);
                            JSONObject res = new JSONObject(response);

                            if(res.getBoolean("success")){

                                long expire = res.getJSONObject("data").getLong("expires_date_ms");

                                if(expire > System.currentTimeMillis()){

                                    owner.setPremium2(true);
                                    owner.saveExpireDate(owner.context, expire);

                                }else{

                                    owner.setPremium2(false);
                                    // An expired date is stored as 0, the same as having no
                                    // subscription.
                                    owner.saveExpireDate(owner.context, 0);
                                }

                                e.a();
                            }else {
                                e.a(new Throwable());
                            }
                        },
                        error -> e.a(error.getCause()));

    }

}
