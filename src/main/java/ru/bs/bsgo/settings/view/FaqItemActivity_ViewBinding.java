/*
 * Assigns FaqItemActivity's question and reply text views from the source view and attaches a
 * back-click listener built from this binding and the activity.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class FaqItemActivity_ViewBinding implements Unbinder {

    private FaqItemActivity target;
    private View backButton;

    public FaqItemActivity_ViewBinding(final FaqItemActivity target, View source) {

        this.target = target;

        target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.textViewQuestion, "field 'textViewQuestion'", TextView.class);
        target.textViewReply = Utils.findRequiredViewAsType(source, R.id.textViewReply, "field 'textViewReply'", TextView.class);

        View view;

        // The back image is looked up as a plain View because only its click is used, and its
        // reference is kept in backButton.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClicked'");
        backButton = view;
        view.setOnClickListener(new FaqItemActivityBackListener(this, target));
    }

    @Override
    public void unbind() {

    }
}
