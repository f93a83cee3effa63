// Stand-in for Play Billing 1.x SkuDetailsResponseListener under its real name: not served.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener extends t {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> details);

    // The client only ever creates SkuDetails objects, so the list holds nothing else.
    @Override
    @SuppressWarnings("unchecked")
    default void a(int responseCode, List<q> details) {
        onSkuDetailsResponse(responseCode, (List) details);
    }
}
