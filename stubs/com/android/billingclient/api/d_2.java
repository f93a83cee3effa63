// Stand-in for the Play Billing 1.x BillingClient (obfuscated name d_2): not served. A plain
// store stand-in: it connects at once, answers product queries from its own product list and
// answers every purchase unpaid (USER_CANCELED, no purchases). Only a test's own call to
// BillingClient.reportPurchaseForTest makes it report a purchase. Answers arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d_2 {

    // 1.x response codes
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int SERVICE_DISCONNECTED = -1;
    static final int ITEM_UNAVAILABLE = 4;

    static final List<SkuDetails> PRODUCTS = Arrays.asList(
            new SkuDetails("premium1", "subs", "Премиум на 1 месяц", 249000000L, "RUB"),
            new SkuDetails("premium3", "subs", "Премиум на 3 месяца", 599000000L, "RUB"),
            new SkuDetails("premium12", "subs", "Премиум на 1 год", 1490000000L, "RUB"),
            new SkuDetails("endless", "inapp", "Пожизненный премиум", 2990000000L, "RUB"));

    /**
     * Set only by BillingClient.reportPurchaseForTest for the running application (install); taken
     * by the next flow or history query.
     */
    private static Purchase pendingPurchase;
    private static Object pendingOwner;

    private final Context context;
    private final p listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    d_2(Context context, p listener) {
        this.context = context;
        this.listener = listener;
    }

    /** newBuilder(context) */
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** startConnection */
    public void a(k stateListener) {
        connected = true;
        main.post(() -> stateListener.a(OK));
    }

    /** endConnection */
    public void a() {
        connected = false;
    }

    /** querySkuDetailsAsync: the listed products of the asked type, in the order asked. */
    public void a(s params, t detailsListener) {
        List<q> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = product(sku);
            if (details != null && details.type.equals(params.type)) found.add(details);
        }
        main.post(() -> {
            if (connected) detailsListener.a(OK, found);
            else detailsListener.a(SERVICE_DISCONNECTED, null);
        });
    }

    /** queryPurchaseHistoryAsync: empty unless a test has reported a purchase of this type. */
    public void a(String type, o historyListener) {
        List<n> history = new ArrayList<>();
        Purchase purchase = takePending(type, null, context.getPackageName());
        if (purchase != null) history.add(purchase);
        main.post(() -> {
            if (connected) historyListener.a(OK, history);
            else historyListener.a(SERVICE_DISCONNECTED, null);
        });
    }

    /**
     * launchBillingFlow: the answer goes to this client's PurchasesUpdatedListener. Nothing is paid
     * here, so every flow ends USER_CANCELED, unless a test reported a purchase of this product.
     */
    public int a(Activity activity, m params) {
        // The activity is never used and no purchase screen opens, unlike the library, which
        // starts the Play billing screen from it.
        if (!connected) return SERVICE_DISCONNECTED;
        SkuDetails details = product(params.productId());
        if (details == null) {
            main.post(() -> listener.a(ITEM_UNAVAILABLE, null));
            return ITEM_UNAVAILABLE;
        }
        Purchase purchase = takePending(details.type, details.e(), context.getPackageName());
        if (purchase != null) {
            List<n> purchases = new ArrayList<>();
            purchases.add(purchase);
            main.post(() -> listener.a(OK, purchases));
        } else {
            main.post(() -> listener.a(USER_CANCELED, null));
        }
        return OK;
    }

    static SkuDetails product(String sku) {
        for (SkuDetails details : PRODUCTS) {
            if (details.e().equals(sku)) return details;
        }
        return null;
    }

    static synchronized void setPending(Purchase purchase) {
        pendingPurchase = purchase;
        pendingOwner = currentApplication();
    }

    /** The reported purchase, once, if it is of this type (and this product, when given). */
    private static synchronized Purchase takePending(String type, String sku, String packageName) {
        Purchase purchase = pendingPurchase;
        if (purchase == null || pendingOwner != currentApplication()) return null;
        if (!product(purchase.e()).type.equals(type) || (sku != null && !sku.equals(purchase.e()))) return null;
        pendingPurchase = null;
        return new Purchase(purchase.a(), packageName, purchase.c(), purchase.d(), purchase.e());
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static class a_2 {

        private final Context context;
        private p listener;

        a_2(Context context) {
            this.context = context;
        }

        /** setListener */
        public a_2 a(p listener) {
            this.listener = listener;
            return this;
        }

        /** build() */
        public d_2 a() {
            // This builds even with a null context or no listener set, unlike the library, whose
            // build throws IllegalArgumentException without them.
            return new d_2(context, listener);
        }
    }
}
