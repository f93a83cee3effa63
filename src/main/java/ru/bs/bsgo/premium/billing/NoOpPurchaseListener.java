/*
 * Listener whose callback ignores its arguments; PremiumBilling registers it on its query-only
 * client.
 */
package ru.bs.bsgo.premium.billing;

import com.android.billingclient.api.n;

import java.util.List;

final class NoOpPurchaseListener implements com.android.billingclient.api.p {

    @Override
    public void a(int i, List<n> list) {

    }
}
