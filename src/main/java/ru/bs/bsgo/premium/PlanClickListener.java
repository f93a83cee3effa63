/*
 * Click handler bound to one product id: a tap passes that id to the fragment's
 * openPurchaseFragment, which opens the purchase page.
 */
package ru.bs.bsgo.premium;

import android.view.View;

/*
 * кнопка перехода на страницу покупки подписки
 * */
class PlanClickListener implements View.OnClickListener{

    String productId;
    final ChangePremiumFragment fragment;


    PlanClickListener(ChangePremiumFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        fragment.openPurchaseFragment(productId);

    }
}
