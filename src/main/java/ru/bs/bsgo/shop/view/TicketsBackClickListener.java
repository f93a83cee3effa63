/*
 * Back-button handler for TicketsActivity: the debounced ButterKnife listener calls doClick, which
 * forwards to the activity's backClicked(), and repeated clicks within the debounce window are
 * ignored.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketsBackClickListener extends DebouncingOnClickListener {
    final TicketsActivity_ViewBinding binding;
    final TicketsActivity activity;

    TicketsBackClickListener(TicketsActivity_ViewBinding binding, TicketsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backClicked();
    }
}
