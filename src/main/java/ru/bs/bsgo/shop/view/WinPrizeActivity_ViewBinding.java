/*
 * Binds WinPrizeActivity's recyclerView and a back listener on backLayout; unbind clears both, and
 * only once.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class WinPrizeActivity_ViewBinding implements Unbinder {

    private WinPrizeActivity target;

    private View backLayout;

    public WinPrizeActivity_ViewBinding(WinPrizeActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        backLayout = Utils.findRequiredView(source, R.id.backLayout, "method 'backClicked'");
        backLayout.setOnClickListener(new WinPrizeBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        WinPrizeActivity target = this.target;
        // Calling unbind again throws, because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops the view's reference to the activity.
        backLayout.setOnClickListener(null);
        backLayout = null;
    }
}
