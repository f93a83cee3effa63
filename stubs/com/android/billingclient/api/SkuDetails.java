// Stand-in for Play Billing 1.x SkuDetails under its real name: not served.
package com.android.billingclient.api;

public class SkuDetails extends q {

    SkuDetails(String sku, String type, String title, long priceMicros, String currency) {
        super(sku, type, title, priceMicros, currency);
    }
}
