/*
 * Connects WorkoutFragment to its inflated layout: the constructor stores each required view in
 * the fragment's fields and wires the share image and the textViewChangeTrainer view to the
 * fragment's click and tClick methods. unbind reverses this by clearing the fields and both
 * listeners, and it may run only once per binding.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;

public class WorkoutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WorkoutFragment target;

  /**
   * The two clickable views are held here because the fragment keeps no field for them, so unbind
   * can still remove their listeners.
   */
  private View shareView;

  private View changeTrainerView;

  public WorkoutFragment_ViewBinding(final WorkoutFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another class, and the
    // quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.premiumButton = Utils.findRequiredViewAsType(source, R.id.customPremiumButton, "field 'premiumButton'", CustomPremiumButton.class);
    target.placeholderNoInternet = Utils.findRequiredViewAsType(source, R.id.placeholderNoInternet, "field 'placeholderNoInternet'", ConstraintLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", ConstraintLayout.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.customAdView, "field 'customAdView'", CustomAdView.class);
    target.workoutInfoLayout = Utils.findRequiredViewAsType(source, R.id.workoutInfoLayout, "field 'workoutInfoLayout'", ConstraintLayout.class);
    target.workoutListExercise = Utils.findRequiredViewAsType(source, R.id.constraintListExercise, "field 'workoutListExercise'", ConstraintLayout.class);
    target.premWorkoutLayout = Utils.findRequiredViewAsType(source, R.id.premWorkoutLayout, "field 'premWorkoutLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewShare, "method 'click'");
    shareView = view;
    // A tap on the share image calls the fragment's click method.
    view.setOnClickListener(new WorkoutShareClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.textViewChangeTrainer, "method 'tClick'");
    changeTrainerView = view;
    // A tap on the textViewChangeTrainer view calls the fragment's tClick method.
    view.setOnClickListener(new WorkoutTrainerClickAction(this, target));
  }

  @Override
  public void unbind() {
    WorkoutFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees the null and stops at the check above.
    this.target = null;

    target.scrollView = null;
    target.refreshLayout = null;
    target.premiumButton = null;
    target.placeholderNoInternet = null;
    target.loadingLayout = null;
    target.customAdView = null;
    target.workoutInfoLayout = null;
    target.workoutListExercise = null;
    target.premWorkoutLayout = null;

    // Removing the listeners drops the references these views hold, through them, to the fragment.
    shareView.setOnClickListener(null);
    shareView = null;
    changeTrainerView.setOnClickListener(null);
    changeTrainerView = null;
  }
}
