/*
 * Purchase listener handed to BillingHelper for new purchases. It hides the progress bar, then, on
 * code 0 with a non-empty list, passes the purchases to BillingManager.buildExpireDateRequest.
 * SubscribeCallback turns the completion of that request into the success screen.
 */
package ru.bs.bsgo.premium;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import ru.bs.bsgo.premium.billing.BillingManager;

class PurchasesListener implements PurchasesUpdatedListener {

    final BuyPremiumFragment fragment;

    PurchasesListener(BuyPremiumFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> list) {
        // Hidden first on every outcome, including a null list.
        this.fragment.progressBar.setVisibility(View.GONE);
        if(list!=null) {
            // Ends as e() of the last purchase. It stays empty for an empty list, but no request
            // is sent in that case.
            String sku = "";
            for (Purchase purchase :
                    list) {
                Log.d("BuyPremiumFragment", "purchase: " + purchase.e());
                Log.d("BuyPremiumFragment", "purchase: " + purchase.a());
                Log.d("BuyPremiumFragment", "purchase: " + purchase.b());
                Log.d("BuyPremiumFragment", "purchase: " + purchase.c());
                Log.d("BuyPremiumFragment", "purchase: " + purchase.d());
                sku = purchase.e();
            }
            if (responseCode == 0 && list.size() > 0) {
                // Shown again while the expire date request runs. SubscribeCallback hides it only
                // on completion.
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                new BillingManager(this.fragment.getActivity()).buildExpireDateRequest(list).subscribe(new SubscribeCallback(this, sku));
            }
        }

    }
}
