/*
 * Receives the lifetime product details and hands them to showEndlessProduct. A null list closes
 * the activity instead, if the fragment is still attached.
 */
package ru.bs.bsgo.premium;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class EndlessSkuListener implements SkuDetailsResponseListener {

    final BuyPremiumFragment fragment;

    EndlessSkuListener(BuyPremiumFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
        // The response code is not checked; only a null list counts as failure.
        if(list!=null){
            this.fragment.showEndlessProduct(list);
        }else{
            if(this.fragment.getActivity()!=null){
                this.fragment.getActivity().finish();
            }
        }
    }
}
