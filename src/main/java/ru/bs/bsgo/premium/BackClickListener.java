/*
 * Click handler for the back layout of the purchase screen. Its debounced clicks go to
 * BuyPremiumFragment.backClicked, which finishes the whole activity.
 */
package ru.bs.bsgo.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final BuyPremiumFragment_ViewBinding binding;
    final BuyPremiumFragment fragment;

    BackClickListener(BuyPremiumFragment_ViewBinding binding,BuyPremiumFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backClicked();
    }
}
