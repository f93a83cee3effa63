package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the click to backClicked on the activity; the binding reference is only stored.
 */
class PrizeBackClickListener extends b_2 {
    final PrizeInfoActivity_ViewBinding binding;
    final PrizeInfoActivity activity;

    PrizeBackClickListener(PrizeInfoActivity_ViewBinding binding, PrizeInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.backClicked();
    }
}
