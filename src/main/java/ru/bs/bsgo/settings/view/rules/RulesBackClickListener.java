/*
 * Forwards a tap on the back arrow to RulesAndConfActivity.backClicked, which finishes the
 * activity. The debouncing base class keeps rapid repeated taps from firing twice.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

class RulesBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RulesAndConfActivity_ViewBinding binding;
    final RulesAndConfActivity activity;

    RulesBackClickListener(RulesAndConfActivity_ViewBinding binding, RulesAndConfActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClicked();
    }
}
