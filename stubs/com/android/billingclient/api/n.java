// Stand-in for Play Billing 1.x Purchase (obfuscated name n): not served.
package com.android.billingclient.api;

public class n {

    final String orderId;
    final String packageName;
    final String token;
    final long time;
    final String sku;

    n(String orderId, String packageName, String token, long time, String sku) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.token = token;
        this.time = time;
        this.sku = sku;
    }

    /** Order id. */
    public String a() {
        return orderId;
    }

    /** Package name. */
    public String b() {
        return packageName;
    }

    /** Purchase token. */
    public String c() {
        return token;
    }

    /** Purchase time in ms. */
    public long d() {
        return time;
    }

    /** Product id. */
    public String e() {
        return sku;
    }

    /**
     * This JSON is built from the fields, unlike the library, which prints the purchase's original
     * JSON.
     */
    @Override
    public String toString() {
        return "Purchase: {\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + time
                + ",\"purchaseToken\":\"" + token + "\"}";
    }
}
