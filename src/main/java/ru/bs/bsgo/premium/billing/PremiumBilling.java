package ru.bs.bsgo.premium.billing;

import android.content.Context;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.n;

import java.util.List;

public class PremiumBilling {

    /**
     * Builds a new client on each call, with purchase updates ignored. Results reach listener only
     * through the callbacks chained from conListener.
     */
    public static void queryPurchases(Context context, PurchasesListener listener){

        d_2.a_2 builder = d_2.a(context);
        builder.a(new NoOpPurchaseListener());
        d_2 client = builder.a();

        // после подключения клиента сначала запрашиваются подписки (subs),
        // затем разовые покупки (inapp); результаты складываются в один список,
        // который и получает слушатель

        SubsConnectionListener conListener = new SubsConnectionListener(client, listener);
        client.a(conListener);

    }

    public interface PurchasesListener{

        void onPurchasesLoaded(List<n> list);
        void error();
    }
}
