package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the click to backClicked on the activity; the binding reference is only stored.
 */
class WinPrizeBackClickListener extends b_2 {
    final WinPrizeActivity_ViewBinding binding;
    final WinPrizeActivity activity;

    WinPrizeBackClickListener(WinPrizeActivity_ViewBinding binding, WinPrizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.backClicked();
    }
}
