/*
 * Binds FaqActivity's list view by id and sends clicks on the back image to a listener built from
 * this binding and the activity.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class FaqActivity_ViewBinding implements Unbinder {

    private FaqActivity target;
    private View backButton;

    public FaqActivity_ViewBinding(final FaqActivity target, View source) {

        this.target = target;

        // A required lookup throws when the id is absent from the layout or the view has the wrong
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The description string names the target method for the error message if the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClicked'");
        backButton = view;
        view.setOnClickListener(new FaqActivityBackListener(this, target));
    }

    @Override
    public void unbind() {

    }
}
