/*
 * Second stage of the purchase query: appends the inapp results to the list gathered by
 * SubsPurchasesCallback and reports the merged list to the original listener.
 */
package ru.bs.bsgo.premium.billing;

import com.android.billingclient.api.n;

import java.util.List;

class MergedPurchasesCallback implements com.android.billingclient.api.o {

    final SubsPurchasesCallback owner;
    final List purchases;

    MergedPurchasesCallback(SubsPurchasesCallback owner, List purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }


    @Override
    public void a(int i, List<n> list) {

        // Results are appended even on a non-zero code, but then error() is reported instead.
        if(list != null){
            purchases.addAll(list);
        }


        // 0 — успешный код ответа
        if(i == 0 && list != null){
            owner.owner.listener.onPurchasesLoaded(purchases);

        }else{
            owner.owner.listener.error();

        }
        // a() on the client runs after either outcome.
        owner.owner.client.a();
    }
}
