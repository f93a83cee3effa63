// Stand-in for Play Billing 1.x BillingFlowParams (obfuscated name m): not served.
package com.android.billingclient.api;

public class m {

    final String sku;
    final String type;
    final q details;
    final String oldSku;

    m(String sku, String type, q details, String oldSku) {
        this.sku = sku;
        this.type = type;
        this.details = details;
        this.oldSku = oldSku;
    }

    /** The product the flow buys: from its details when given, else the plain id. */
    String productId() {
        return details != null ? details.e() : sku;
    }

    /** newBuilder() */
    public static a_2 i() {
        return new a_2();
    }

    public static class a_2 {

        String sku;
        String type;
        q details;
        String oldSku;

        /** setSku */
        public a_2 b(String sku) {
            this.sku = sku;
            return this;
        }

        /** setType */
        public a_2 c(String type) {
            this.type = type;
            return this;
        }

        /** setSkuDetails */
        public a_2 a(q details) {
            this.details = details;
            return this;
        }

        /** build() */
        public m a() {
            return new m(sku, type, details, oldSku);
        }
    }
}
