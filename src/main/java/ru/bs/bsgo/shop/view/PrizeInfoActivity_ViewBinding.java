/*
 * Wires PrizeInfoActivity to its layout. The constructor stores the found views in the activity's
 * fields and hooks backLayout to a listener built from this binding and the activity. unbind
 * undoes both, and only once.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class PrizeInfoActivity_ViewBinding implements Unbinder {

    private PrizeInfoActivity target;

    private View backLayout;

    public PrizeInfoActivity_ViewBinding(PrizeInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time instead of later.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewImage, "field 'imageView'", ImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);

        backLayout = Utils.findRequiredView(source, R.id.backLayout, "method 'backClicked'");
        backLayout.setOnClickListener(new PrizeBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        PrizeInfoActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textViewName = null;
        target.textViewDescription = null;

        // Removing the listener drops the view's reference to the activity.
        backLayout.setOnClickListener(null);
        backLayout = null;
    }
}
