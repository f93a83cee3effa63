package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the click to backClicked on the activity; the binding reference is only stored.
 */
class TicketsBackClickListener extends b_2 {
    final TicketsActivity_ViewBinding binding;
    final TicketsActivity activity;

    TicketsBackClickListener(TicketsActivity_ViewBinding binding, TicketsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.backClicked();
    }
}
