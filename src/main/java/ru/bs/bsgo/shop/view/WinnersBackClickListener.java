/*
 * Back-button handler for WinnersActivity: the debounced ButterKnife listener calls doClick, which
 * forwards to the activity's backClicked(), and repeated clicks within the debounce are ignored.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WinnersBackClickListener extends DebouncingOnClickListener {
    final WinnersActivity_ViewBinding binding;
    final WinnersActivity activity;

    WinnersBackClickListener(WinnersActivity_ViewBinding binding, WinnersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backClicked();
    }
}
