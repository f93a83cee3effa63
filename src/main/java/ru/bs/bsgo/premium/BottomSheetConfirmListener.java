/*
 * Carries the chosen SkuDetails into the subscription info bottom sheet. When the user continues,
 * it starts the purchase of that SKU through the fragment's billingManager.
 */
package ru.bs.bsgo.premium;

import com.android.billingclient.api.SkuDetails;

import ru.bs.bsgo.premium.custom.BottomSheetSubsInfo;

class BottomSheetConfirmListener implements BottomSheetSubsInfo.ContinueListener {

    final BuyPremiumFragment fragment;
    final SkuDetails skuDetails;

    BottomSheetConfirmListener(BuyPremiumFragment fragment,SkuDetails skuDetails){

        this.fragment = fragment;
        this.skuDetails = skuDetails;
    }

    @Override
    public void onContinue() {
        // billingManager is created in onActivityCreated, so this relies on the sheet being shown
        // only after that step.
        this.fragment.billingManager.launchDetailsPurchase(skuDetails);
    }
}
