/*
 * Binds TrainChangeAdActivity's views for ButterKnife. The constructor looks up each required view
 * in the source layout and assigns it to the matching activity field. unbind clears those fields
 * and can do so only once.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class TrainChangeAdActivity_ViewBinding implements Unbinder {
  private TrainChangeAdActivity target;

  public TrainChangeAdActivity_ViewBinding(TrainChangeAdActivity target, View source) {
    this.target = target;

    // buttonNext is filled from the layoutNext container, so it is a ConstraintLayout rather than
    // a Button. findRequiredViewAsType throws if an id is missing or the view has another type,
    // and names the field in the message.
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.layoutNext, "field 'buttonNext'", ConstraintLayout.class);
    target.textViewTrainerName = Utils.findRequiredViewAsType(source, R.id.textViewTrainerName, "field 'textViewTrainerName'", TextView.class);
    target.textViewTrainerText = Utils.findRequiredViewAsType(source, R.id.textViewTrainerText, "field 'textViewTrainerText'", TextView.class);
    target.imageViewTrainerFront = Utils.findRequiredViewAsType(source, R.id.imageViewTrainerFront, "field 'imageViewTrainerFront'", ImageView.class);
    target.imageViewLeftBack = Utils.findRequiredViewAsType(source, R.id.imageViewLeftBack, "field 'imageViewLeftBack'", ImageView.class);
    target.imageViewRightBack = Utils.findRequiredViewAsType(source, R.id.imageViewRightBack, "field 'imageViewRightBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainChangeAdActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
    target.textViewTrainerName = null;
    target.textViewTrainerText = null;
    target.imageViewTrainerFront = null;
    target.imageViewLeftBack = null;
    target.imageViewRightBack = null;
  }
}
