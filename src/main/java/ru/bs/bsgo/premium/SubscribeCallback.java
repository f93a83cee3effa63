package ru.bs.bsgo.premium;

import android.util.Log;
import android.view.View;

import c.b.b.b_2;

/**
 * Completion of the expire-date request after a purchase.
 */
class SubscribeCallback implements c.b.d_2 {

    final PurchasesListener parent;
    final String sku;

    SubscribeCallback(PurchasesListener parent,String sku){
        this.parent = parent;
        this.sku = sku;
    }

    @Override
    public void a() {
        this.parent.fragment.progressBar.setVisibility(View.INVISIBLE);
        this.parent.fragment.openSubscriptionOk(sku);
    }

    @Override
    public void a(b_2 disposable) {

    }

    /**
     * Errors are only logged; the progress bar stays visible and the screen stays open.
     */
    @Override
    public void a(Throwable e) {
        Log.d("BuyPremiumFragment","error: " +e.getMessage());
    }
}
