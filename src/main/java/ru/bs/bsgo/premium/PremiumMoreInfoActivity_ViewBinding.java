/*
 * Fills the more-info activity's container field and routes debounced clicks on the back image to
 * backClicked. unbind clears the field and the listener, and it may run only once.
 */
package ru.bs.bsgo.premium;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class PremiumMoreInfoActivity_ViewBinding implements Unbinder {
  private PremiumMoreInfoActivity target;

  private View viewBack;

  public PremiumMoreInfoActivity_ViewBinding(final PremiumMoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if linearContainer is missing or is not a LinearLayout, so the layout and the field
    // type must match.
    target.container = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PremiumMoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    // Detaching the listener drops the anonymous handler that holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
