/*
 * Wires four views of the rules layout to RulesAndConfActivity: back, policy, offer and event.
 * Each view gets its own listener class, which calls the matching method. findRequiredView fails
 * if an id is absent from the layout, and the failure message names the method. unbind detaches
 * every listener and drops the references, and it may run only once.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;

import butterknife.Unbinder;

import ru.bs.bsgo.R;

public class RulesAndConfActivity_ViewBinding implements Unbinder {
    private RulesAndConfActivity target;

    private View backView;

    private View confView;

    private View offerView;

    private View eventView;

    public RulesAndConfActivity_ViewBinding(RulesAndConfActivity activity, View contentView) {
        target = activity;
        backView = butterknife.internal.Utils.findRequiredView(contentView, R.id.imageViewBack, "method 'backClicked'");
        backView.setOnClickListener(new RulesBackClickListener(this, activity));
        confView = butterknife.internal.Utils.findRequiredView(contentView, R.id.textViewConf, "method 'confClicked'");
        confView.setOnClickListener(new RulesConfClickListener(this, activity));
        offerView = butterknife.internal.Utils.findRequiredView(contentView, R.id.textViewOffer, "method 'offerClicked'");
        offerView.setOnClickListener(new RulesOfferClickListener(this, activity));
        eventView = butterknife.internal.Utils.findRequiredView(contentView, R.id.textviewEvent, "method 'eventClicked'");
        eventView.setOnClickListener(new RulesEventClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // A null target marks the binding as already unbound, so a second unbind call throws
        // instead of touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        confView.setOnClickListener(null);
        confView = null;
        offerView.setOnClickListener(null);
        offerView = null;
        eventView.setOnClickListener(null);
        eventView = null;
    }
}
