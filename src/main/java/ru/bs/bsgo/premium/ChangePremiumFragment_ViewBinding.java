/*
 * Binds the change screen's progress bar, change button and plan text into ChangePremiumFragment's
 * fields when ButterKnife.bind runs. It fails at bind time if the layout lacks any of these ids.
 * unbind nulls the fields.
 */
package ru.bs.bsgo.premium;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class ChangePremiumFragment_ViewBinding implements Unbinder {
  private ChangePremiumFragment target;

  public ChangePremiumFragment_ViewBinding(ChangePremiumFragment target, View source) {
    this.target = target;

    target.progressBarChange = Utils.findRequiredViewAsType(source, R.id.progressBarChange, "field 'progressBarChange'", ProgressBar.class);
    target.buttonChange = Utils.findRequiredViewAsType(source, R.id.buttonChange, "field 'buttonChange'", Button.class);
    target.textViewPlan = Utils.findRequiredViewAsType(source, R.id.textViewPlan, "field 'textViewPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePremiumFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarChange = null;
    target.buttonChange = null;
    target.textViewPlan = null;
  }
}
