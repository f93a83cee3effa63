// Stand-in for Play Billing 1.x Purchase under its real name: not served.
package com.android.billingclient.api;

public class Purchase extends n {

    Purchase(String orderId, String packageName, String token, long time, String sku) {
        super(orderId, packageName, token, time, sku);
    }
}
