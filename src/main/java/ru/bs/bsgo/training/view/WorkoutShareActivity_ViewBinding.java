/*
 * Connects WorkoutShareActivity to its layout: the constructor fills the activity's four view
 * fields by id and sends taps on the share text to clickS through ShareActivityClickAction, and
 * unbind clears the fields and that listener, throwing if it runs twice.
 */
package ru.bs.bsgo.training.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class WorkoutShareActivity_ViewBinding implements Unbinder {
  private WorkoutShareActivity target;

  /**
   * Held here so unbind can detach the listener, since the activity keeps no field for this view.
   */
  private View shareView;

  public WorkoutShareActivity_ViewBinding(final WorkoutShareActivity target, View source) {
    this.target = target;

    View view;
    target.textViewClose = Utils.findRequiredViewAsType(source, R.id.textViewClose, "field 'textViewClose'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.imageViewImage = Utils.findRequiredViewAsType(source, R.id.squareImageViewImage, "field 'imageViewImage'", ImageView.class);
    target.layoutImageParent = Utils.findRequiredViewAsType(source, R.id.layoutImageParent, "field 'layoutImageParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewShare, "method 'clickS'");
    shareView = view;
    view.setOnClickListener(new ShareActivityClickAction(this, target));
  }

  @Override
  public void unbind() {
    WorkoutShareActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClose = null;
    target.textViewName = null;
    target.imageViewImage = null;
    target.layoutImageParent = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
