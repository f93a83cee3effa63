// Stand-in for Play Billing 1.x SkuDetailsParams (obfuscated name s): not served.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class s {

    final List<String> skus;
    final String type;

    s(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    /** newBuilder() */
    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {

        private List<String> skus = new ArrayList<>();
        private String type;

        /** setSkusList: the list is copied, so the caller may reuse it. */
        public a_2 a(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /** setType ("subs" or "inapp") */
        public a_2 a(String type) {
            this.type = type;
            return this;
        }

        /** build() */
        public s a() {
            return new s(skus, type);
        }
    }
}
