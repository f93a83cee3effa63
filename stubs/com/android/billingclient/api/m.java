// Stand-in for Play Billing 1.x BillingFlowParams (obfuscated name m): not served.
package com.android.billingclient.api;

public class m {

    final String sku;
    final q details;

    m(String sku, q details) {
        this.sku = sku;
        this.details = details;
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
        q details;

        /** setSku */
        public a_2 b(String sku) {
            this.sku = sku;
            return this;
        }

        /** setType: the product list knows each product's type. */
        public a_2 c(String type) {
            return this;
        }

        /** setSkuDetails */
        public a_2 a(q details) {
            this.details = details;
            return this;
        }

        /** build() */
        public m a() {
            return new m(sku, details);
        }
    }
}
