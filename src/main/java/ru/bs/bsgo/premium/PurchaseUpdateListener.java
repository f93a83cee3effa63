/*
 * Purchase listener for the change BillingClient built in BuyPremiumFragment.startPurchase.
 * Response code 0 opens the changed-subscription confirmation; any other code is only logged, and
 * the purchase list is not read.
 */
package ru.bs.bsgo.premium;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BuyPremiumFragment fragment;

    PurchaseUpdateListener(BuyPremiumFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> list) {
        Log.d("BuyPremiumFragment","onPurchasesUpdated: "+responseCode);
        if(responseCode==0){
            this.fragment.openSubscriptionChanged();
        }
    }
}
