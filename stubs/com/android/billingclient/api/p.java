// Stand-in for Play Billing 1.x PurchasesUpdatedListener (obfuscated name p): not served.
package com.android.billingclient.api;

import java.util.List;

public interface p {

    void a(int responseCode, List<n> purchases);
}
