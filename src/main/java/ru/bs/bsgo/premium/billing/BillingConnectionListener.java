/*
 * Connection callback for BillingHelper's client. On result code 0 it sends two requests through
 * owner.billingClient: the ids premium1, premium3 and premium12 with type subs, answered to
 * subsListener, and endless with type inapp, answered to inappListener. Any other code is only
 * logged, so neither listener is called.
 */
package ru.bs.bsgo.premium.billing;

import android.util.Log;

import com.android.billingclient.api.s;
import com.android.billingclient.api.t;

import java.util.ArrayList;
import java.util.List;

class BillingConnectionListener implements com.android.billingclient.api.k {

    final t subsListener;
    final t inappListener;
    final BillingHelper owner;

    BillingConnectionListener(BillingHelper owner, t subsListener,
                              t inappListener) {
        this.owner = owner;
        this.subsListener = subsListener;
        this.inappListener = inappListener;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

        // 0 — успешный код ответа
        if(i == 0){

            Log.d("BillingHelper", "connection ok");

            List<String> ids = new ArrayList<>();

            ids.add("premium1");
            ids.add("premium3");
            ids.add("premium12");

            s.a_2 builder = s.c();
            builder.a(ids);
            builder.a("subs");

            owner.billingClient.a(builder.a(), subsListener);

            // The same ids list is cleared and refilled for the second request.
            ids.clear();
            ids.add("endless");

            builder = s.c();
            builder.a(ids);
            builder.a("inapp");

            owner.billingClient.a(builder.a(), inappListener);

        }else{
            Log.d("BillingHelper", "connection error, response: " + i);
        }
    }
}
