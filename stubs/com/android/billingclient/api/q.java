// Stand-in for Play Billing 1.x SkuDetails (obfuscated name q): not served. One product of the
// stand-in's list.
package com.android.billingclient.api;

public class q {

    final String sku;
    final String type;
    final String title;
    final long priceMicros;
    final String currency;

    q(String sku, String type, String title, long priceMicros, String currency) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    /** Title. */
    public String a() {
        return title;
    }

    /** Formatted price, e.g. "249.00". */
    public String b() {
        // This gives only the amount with two decimals, unlike the library, whose price string
        // also shows the currency.
        return String.format(java.util.Locale.US, "%.2f", priceMicros / 1000000.0);
    }

    /** Price in micros. */
    public long c() {
        return priceMicros;
    }

    /** ISO currency code. */
    public String d() {
        return currency;
    }

    /** Product id. */
    public String e() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails: {\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"" + b()
                + "\",\"price_amount_micros\":" + priceMicros + ",\"price_currency_code\":\"" + currency
                + "\",\"title\":\"" + title + "\"}";
    }
}
