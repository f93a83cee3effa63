/*
 * Forwards a tap on the text screen's back arrow to RulesTextActivity.backClicked. The debouncing
 * base class keeps rapid repeated taps from firing twice.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

class RulesTextBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RulesTextActivity_ViewBinding binding;
    final RulesTextActivity activity;

    RulesTextBackClickListener(RulesTextActivity_ViewBinding binding, RulesTextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClicked();
    }
}
