/*
 * Back-button handler for WinPrizeActivity: ButterKnife's debouncing base calls doClick, which
 * forwards to the activity's backClicked(), and clicks that arrive during the debounce are
 * dropped.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WinPrizeBackClickListener extends DebouncingOnClickListener {
    final WinPrizeActivity_ViewBinding binding;
    final WinPrizeActivity activity;

    WinPrizeBackClickListener(WinPrizeActivity_ViewBinding binding, WinPrizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backClicked();
    }
}
