/*
 * Connects TicketsActivity's seven view fields and its back button to the layout. The constructor
 * finds each view by id and hooks backLayout to a listener made from this binding and the
 * activity, and unbind reverses that once.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class TicketsActivity_ViewBinding implements Unbinder {

    private TicketsActivity target;

    private View backLayout;

    public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing or has the wrong view type, so a layout
        // mismatch fails at bind time.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        // Field and id names differ: textViewCount is bound to the view with id
        // textViewTicketCount.
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewTicketCount, "field 'textViewCount'", TextView.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ConstraintLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", ConstraintLayout.class);

        // backLayout is kept in a field so that unbind can remove its listener. The description
        // string is used in the error if the view is absent.
        backLayout = Utils.findRequiredView(source, R.id.backLayout, "method 'backClicked'");
        backLayout.setOnClickListener(new TicketsBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        TicketsActivity target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewDescription = null;
        target.textViewCount = null;
        target.editTextSearch = null;
        target.recyclerView = null;
        target.placeholder = null;
        target.searchLayout = null;

        backLayout.setOnClickListener(null);
        backLayout = null;
    }
}
