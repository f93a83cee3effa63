/*
 * Forwards a tap on the event entry to RulesAndConfActivity.eventClicked, which opens event.txt in
 * the text screen. Debouncing keeps rapid repeated taps from firing twice.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

class RulesEventClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RulesAndConfActivity_ViewBinding binding;
    final RulesAndConfActivity activity;

    RulesEventClickListener(RulesAndConfActivity_ViewBinding binding, RulesAndConfActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.eventClicked();
    }
}
