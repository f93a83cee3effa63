/*
 * Binds the premium screen's three purchase buttons and progress bar into the activity's fields.
 * It also wires clicks on the back image, the become-premium text and the more-info layout to the
 * activity's backClicked, pClick and moreClicked. The constructor needs the layout already set so
 * that each required view exists, and unbind reverses everything exactly once.
 */
package ru.bs.bsgo.premium;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.PremiumBuyButton;

public class PremiumActivity_ViewBinding implements Unbinder {
  private PremiumActivity target;

  /**
   * The three view references are kept only so that unbind can detach their listeners; the
   * handlers reach the activity through the final constructor parameter.
   */
  private View viewBack;

  private View viewBecomePremium;

  private View viewMoreInfo;

  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    this.target = target;

    View view;
    target.premiumBuyButton1 = Utils.findRequiredViewAsType(source, R.id.premiumButton1, "field 'premiumBuyButton1'", PremiumBuyButton.class);
    target.premiumBuyButton2 = Utils.findRequiredViewAsType(source, R.id.premiumButton2, "field 'premiumBuyButton2'", PremiumBuyButton.class);
    target.premiumBuyButton3 = Utils.findRequiredViewAsType(source, R.id.premiumButton3, "field 'premiumBuyButton3'", PremiumBuyButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClicked'");
    viewBack = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so rapid taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBecomePremium, "method 'pClick'");
    viewBecomePremium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMoreInfo, "method 'moreClicked'");
    viewMoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    // A second unbind throws because the first one sets target to null; clearing it before the
    // fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumBuyButton1 = null;
    target.premiumBuyButton2 = null;
    target.premiumBuyButton3 = null;
    target.progressBar = null;

    // Listeners are removed before the view references are dropped, so the anonymous handlers,
    // which capture target, no longer keep the activity reachable from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBecomePremium.setOnClickListener(null);
    viewBecomePremium = null;
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
  }
}
