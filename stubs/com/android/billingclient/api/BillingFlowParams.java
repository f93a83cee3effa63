// Stand-in for Play Billing 1.x BillingFlowParams under its real name: not served.
package com.android.billingclient.api;

public class BillingFlowParams extends m {

    BillingFlowParams(q details) {
        super(null, details);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private q details;

        public Builder setSkuDetails(SkuDetails details) {
            this.details = details;
            return this;
        }

        /** setOldSku: the stand-in replaces no subscription. */
        public Builder a(String oldSku) {
            return this;
        }

        /**
         * The mode is dropped here, unlike the library's builder, which keeps it for the purchase
         * flow.
         */
        public Builder setReplaceSkusProrationMode(int mode) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(details);
        }
    }
}
