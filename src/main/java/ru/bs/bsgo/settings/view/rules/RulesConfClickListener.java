/*
 * Forwards a tap on the policy entry to RulesAndConfActivity.confClicked, which opens
 * policy_ru.txt in the text screen. Debouncing keeps rapid repeated taps from firing twice.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

class RulesConfClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RulesAndConfActivity_ViewBinding binding;
    final RulesAndConfActivity activity;

    RulesConfClickListener(RulesAndConfActivity_ViewBinding binding, RulesAndConfActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confClicked();
    }
}
