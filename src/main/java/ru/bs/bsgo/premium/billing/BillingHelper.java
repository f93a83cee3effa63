/*
 * Owns the billing client for one activity. startConnection builds it with the given purchase
 * listener and connects, letting BillingConnectionListener send the product requests; the purchase
 * methods then launch flows on that client. startConnection must run first, since billingClient is
 * null until then.
 */
package ru.bs.bsgo.premium.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.t;

public class BillingHelper {

    private static final String TAG = "BillingHelper";

    private Activity activity;
    d_2 billingClient;

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    /*
     * запуск клиента и вызов колбэков
     * */
    public void startConnection(com.android.billingclient.api.p listener,
                                t subsListener,
                                t inappListener){

        d_2.a_2 builder = d_2.a(activity);
        builder.a(listener);
        billingClient = builder.a();
        billingClient.a(
                new BillingConnectionListener(this, subsListener, inappListener)
        );

    }

    /*
    * запуск покупки
    * */
    public void startPurchase(int who){

        // who maps 1 to premium1, 2 to premium12 and 3 to premium3; any other value starts
        // nothing.
        if(who == 1){

            launchPurchase("premium1");

        } else if (who == 2) {

            launchPurchase("premium12");

        }else if(who == 3){

            launchPurchase("premium3");
        }
    }

    /*
     * запуск покупки
     * */
    private void launchPurchase(String sku){

        Log.d(TAG, "attempt: " + sku);

        com.android.billingclient.api.m.a_2 builder = com.android.billingclient.api.m.i();

        builder.b(sku);
        // Every flow started by id uses the subs type.
        builder.c("subs");

        com.android.billingclient.api.m params = builder.a();

        billingClient.a(activity, params);

    }

    /*
     * запуск покупки
     * */
    public void launchDetailsPurchase(com.android.billingclient.api.q details){

        com.android.billingclient.api.m.a_2 builder = com.android.billingclient.api.m.i();

        // Here the request is built from a details object rather than an id and a type.
        builder.a(details);

        com.android.billingclient.api.m params = builder.a();

        billingClient.a(activity, params);

    }


}
