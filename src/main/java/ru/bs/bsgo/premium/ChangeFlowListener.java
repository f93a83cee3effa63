/*
 * Waits for the separate BillingClient built in BuyPremiumFragment.startPurchase to connect, then
 * launches the prepared change flow on the fragment's activity. Only response code 0 launches it.
 * Other codes and disconnects do nothing.
 */
package ru.bs.bsgo.premium;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;

class ChangeFlowListener implements BillingClientStateListener {

    final BuyPremiumFragment fragment;
    final BillingClient billingClient;
    final BillingFlowParams flowParams;

    ChangeFlowListener(BuyPremiumFragment fragment,BillingClient billingClient,BillingFlowParams flowParams){
        this.fragment = fragment;
        this.billingClient = billingClient;
        this.flowParams = flowParams;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if(responseCode==0){
            // The launch result is only logged; the outcome arrives later through
            // PurchaseUpdateListener.
            Log.d("BuyPremiumFragment","change: "+this.billingClient.launchBillingFlow(this.fragment.getActivity(), this.flowParams));
        }
    }
}
