/*
 * Attaches the text screen's views to RulesTextActivity by assigning the activity's textViewText
 * field directly and routing the back arrow to backClicked. unbind clears that field and the
 * listener, and it throws if called a second time.
 */
package ru.bs.bsgo.settings.view.rules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.bs.bsgo.R;

public class RulesTextActivity_ViewBinding implements Unbinder {
    private RulesTextActivity target;

    private View backView;

    public RulesTextActivity_ViewBinding(RulesTextActivity activity, View contentView) {
        target = activity;
        activity.textViewText = butterknife.internal.Utils.findRequiredViewAsType(contentView, R.id.textViewText, "field 'textViewText'", TextView.class);
        backView = butterknife.internal.Utils.findRequiredView(contentView, R.id.imageViewBack, "method 'backClicked'");
        backView.setOnClickListener(new RulesTextBackClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // Held in a local so the binding's own field can be nulled before the activity's view
        // field is cleared.
        RulesTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewText = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
