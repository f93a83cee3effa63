/*
 * Forwards a tap on the offer entry to RulesAndConfActivity.offerClicked, which opens offer.txt in
 * the text screen. Debouncing keeps rapid repeated taps from firing twice.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

class RulesOfferClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RulesAndConfActivity_ViewBinding binding;
    final RulesAndConfActivity activity;

    RulesOfferClickListener(RulesAndConfActivity_ViewBinding binding, RulesAndConfActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.offerClicked();
    }
}
