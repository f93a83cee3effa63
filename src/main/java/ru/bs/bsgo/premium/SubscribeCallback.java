/*
 * Observer for the expire date request started by PurchasesListener. Completion hides the progress
 * bar and opens the success screen with the purchased SKU. An error is only logged, and the user
 * stays on the purchase screen.
 */
package ru.bs.bsgo.premium;

import android.util.Log;
import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SubscribeCallback implements CompletableObserver {

    final PurchasesListener parent;
    final String sku;

    SubscribeCallback(PurchasesListener parent,String sku){
        this.parent = parent;
        this.sku = sku;
    }

    @Override
    public void onComplete() {
        // The fragment is reached through the parent PurchasesListener.
        this.parent.fragment.progressBar.setVisibility(View.INVISIBLE);
        this.parent.fragment.openSubscriptionOk(sku);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        Log.d("BuyPremiumFragment","error: " +e.getMessage());
    }
}
