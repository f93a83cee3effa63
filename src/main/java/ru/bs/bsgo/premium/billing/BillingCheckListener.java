/*
 * Passes the merged purchase list from PremiumBilling.queryPurchases to
 * BillingChecker.checkExpireDate; query errors go straight to the checker's result listener.
 */
package ru.bs.bsgo.premium.billing;

import android.util.Log;

import com.android.billingclient.api.n;

import java.util.List;

class BillingCheckListener implements PremiumBilling.PurchasesListener{

    final BillingChecker owner;

    BillingCheckListener(BillingChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesLoaded(List<n> purchases) {

        Log.d("BillingChecker", "response list " + purchases);

        // A null list leaves the checker's listener uncalled.
        if(purchases != null){
            owner.checkExpireDate(purchases);
        }
    }

    @Override
    public void error() {
        owner.listener.error();
    }
}
