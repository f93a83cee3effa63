/*
 * Back-button handler for PrizeInfoActivity: ButterKnife's DebouncingOnClickListener calls
 * doClick, which forwards to the activity's backClicked(), and repeat clicks that arrive while the
 * debounce is active are dropped.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrizeBackClickListener extends DebouncingOnClickListener {
    final PrizeInfoActivity_ViewBinding binding;
    final PrizeInfoActivity activity;

    PrizeBackClickListener(PrizeInfoActivity_ViewBinding binding, PrizeInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backClicked();
    }
}
