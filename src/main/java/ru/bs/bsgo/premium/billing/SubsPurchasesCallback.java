/*
 * First stage of the purchase query: keeps the subs results in a new list, then asks for inapp
 * data through MergedPurchasesCallback, which appends to that list.
 */
package ru.bs.bsgo.premium.billing;

import com.android.billingclient.api.n;

import java.util.ArrayList;
import java.util.List;

class SubsPurchasesCallback implements com.android.billingclient.api.o {

    final SubsConnectionListener owner;

    SubsPurchasesCallback(SubsConnectionListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(int i, List<n> list) {

        List purchases = new ArrayList();


        // 0 — успешный код ответа
        if(list != null && i == 0){
            purchases.addAll(list);
        }else{
            // On a non-zero code or a null list, error() is reported and the list stays empty for
            // the inapp step.
            owner.listener.error();
        }

        owner.client.a("inapp", new MergedPurchasesCallback(this, purchases));


    }

}
