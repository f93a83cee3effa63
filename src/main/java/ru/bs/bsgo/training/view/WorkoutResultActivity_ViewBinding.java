/*
 * Connects WorkoutResultActivity to its layout: the constructor stores each required view in the
 * activity's fields and routes taps on the share text to clickS through ResultShareClickAction.
 * unbind clears those fields and the share listener, and throws if called a second time.
 */
package ru.bs.bsgo.training.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class WorkoutResultActivity_ViewBinding implements Unbinder {
  private WorkoutResultActivity target;

  /**
   * Held here because the activity keeps no field for the share view, so unbind can still remove
   * its listener.
   */
  private View shareView;

  public WorkoutResultActivity_ViewBinding(final WorkoutResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another class, naming
    // the field from the quoted text.
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    // The image field is bound to the squareImageViewImage id, not an id matching its name.
    target.imageViewImage = Utils.findRequiredViewAsType(source, R.id.squareImageViewImage, "field 'imageViewImage'", ImageView.class);
    target.layoutImageParent = Utils.findRequiredViewAsType(source, R.id.layoutImageParent, "field 'layoutImageParent'", ConstraintLayout.class);
    target.imageViewLike = Utils.findRequiredViewAsType(source, R.id.imageViewLike, "field 'imageViewLike'", ImageView.class);
    target.imageViewDislike = Utils.findRequiredViewAsType(source, R.id.imageViewDislike, "field 'imageViewDislike'", ImageView.class);
    target.textViewClose = Utils.findRequiredViewAsType(source, R.id.textViewClose, "field 'textViewClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewShare, "method 'clickS'");
    shareView = view;
    view.setOnClickListener(new ResultShareClickAction(this, target));
  }

  @Override
  public void unbind() {
    WorkoutResultActivity target = this.target;
    // target is nulled on the first call, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfo = null;
    target.textViewName = null;
    target.textViewTime = null;
    target.imageViewImage = null;
    target.layoutImageParent = null;
    target.imageViewLike = null;
    target.imageViewDislike = null;
    target.textViewClose = null;

    // Removing the listener drops the view's reference, through ResultShareClickAction, to the
    // activity.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
