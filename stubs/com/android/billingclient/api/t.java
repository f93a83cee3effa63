// Stand-in for Play Billing 1.x SkuDetailsResponseListener (obfuscated name t): not served.
package com.android.billingclient.api;

import java.util.List;

public interface t {

    void a(int responseCode, List<q> details);
}
