// Stand-in for Play Billing 1.x BillingClientStateListener (obfuscated name k): not served.
package com.android.billingclient.api;

public interface k {

    /** Setup finished with the given response code (0 = OK). */
    void a(int responseCode);

    /** The connection to the billing service was lost. */
    void a();
}
