// Stand-in for Play Billing 1.x PurchasesUpdatedListener under its real name: not served.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener extends p {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);

    // The client only ever creates Purchase objects, so the list holds nothing else.
    @Override
    @SuppressWarnings("unchecked")
    default void a(int responseCode, List<n> purchases) {
        onPurchasesUpdated(responseCode, (List) purchases);
    }
}
