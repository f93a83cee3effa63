// Stand-in for Play Billing 1.x BillingClientStateListener under its real name: not served.
package com.android.billingclient.api;

public interface BillingClientStateListener extends k {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();

    @Override
    default void a(int responseCode) {
        onBillingSetupFinished(responseCode);
    }

    @Override
    default void a() {
        onBillingServiceDisconnected();
    }
}
