// Stand-in for Play Billing 1.x PurchaseHistoryResponseListener (obfuscated name o): not served.
package com.android.billingclient.api;

import java.util.List;

public interface o {

    void a(int responseCode, List<n> purchases);
}
