package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the click to backClicked on the activity; the binding reference is only stored.
 */
class WinnersBackClickListener extends b_2 {
    final WinnersActivity_ViewBinding binding;
    final WinnersActivity activity;

    WinnersBackClickListener(WinnersActivity_ViewBinding binding, WinnersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.backClicked();
    }
}
