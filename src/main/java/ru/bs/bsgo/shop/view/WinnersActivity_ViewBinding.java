/*
 * Binds WinnersActivity's list and progress bar and puts a back listener on backLayout. unbind
 * nulls them and removes the listener, and throws if called twice.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class WinnersActivity_ViewBinding implements Unbinder {

    private WinnersActivity target;

    private View backLayout;

    public WinnersActivity_ViewBinding(WinnersActivity target, View source) {
        this.target = target;

        // The list is the view with id recyclerWinners. Each lookup throws if its id is missing or
        // the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerWinners, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        // The description string is used in the error message if backLayout is absent from the
        // layout.
        backLayout = Utils.findRequiredView(source, R.id.backLayout, "method 'backClicked'");
        backLayout.setOnClickListener(new WinnersBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        WinnersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;

        backLayout.setOnClickListener(null);
        backLayout = null;
    }
}
