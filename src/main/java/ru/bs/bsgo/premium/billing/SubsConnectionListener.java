/*
 * Connection callback for PremiumBilling's client: a(int) asks the client for subs data through
 * SubsPurchasesCallback.
 */
package ru.bs.bsgo.premium.billing;

import com.android.billingclient.api.d_2;

final class SubsConnectionListener implements com.android.billingclient.api.k {

    final d_2 client;
    final PremiumBilling.PurchasesListener listener;

    SubsConnectionListener(d_2 client, PremiumBilling.PurchasesListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {
        // The code i is not checked; the subs query runs for every value.
        client.a("subs", new SubsPurchasesCallback(this));

    }
}
