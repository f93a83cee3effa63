// Stand-in for Play Billing 1.x BillingFlowParams under its real name: not served.
package com.android.billingclient.api;

public class BillingFlowParams extends m {

    BillingFlowParams(String sku, String type, q details, String oldSku) {
        super(sku, type, details, oldSku);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private q details;
        private String oldSku;

        public Builder setSkuDetails(SkuDetails details) {
            this.details = details;
            return this;
        }

        /** setOldSku: the subscription being replaced. */
        public Builder a(String oldSku) {
            this.oldSku = oldSku;
            return this;
        }

        public Builder setReplaceSkusProrationMode(int mode) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(null, details != null ? details.type : null, details, oldSku);
        }
    }
}
