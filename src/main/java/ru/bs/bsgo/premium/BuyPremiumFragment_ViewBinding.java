/*
 * Binds the purchase screen's views into BuyPremiumFragment's package-private fields and wires the
 * back layout to BackClickListener. ButterKnife.bind creates this object and returns it as the
 * Unbinder. Every lookup is required, so a layout that lacks any of these ids fails at bind time
 * rather than later. unbind undoes the work and may run only once.
 */
package ru.bs.bsgo.premium;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.PremiumBuyButton;

public class BuyPremiumFragment_ViewBinding implements Unbinder {
  private BuyPremiumFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View backLayoutView;

  public BuyPremiumFragment_ViewBinding(final BuyPremiumFragment target, View source) {
    this.target = target;

    View view;
    target.premiumBuyButton1 = Utils.findRequiredViewAsType(source, R.id.premiumButton1, "field 'premiumBuyButton1'", PremiumBuyButton.class);
    target.premiumBuyButton2 = Utils.findRequiredViewAsType(source, R.id.premiumButton2, "field 'premiumBuyButton2'", PremiumBuyButton.class);
    target.premiumBuyButton3 = Utils.findRequiredViewAsType(source, R.id.premiumButton3, "field 'premiumBuyButton3'", PremiumBuyButton.class);
    target.premiumBuyButtonEndless = Utils.findRequiredViewAsType(source, R.id.premiumButtonEndless, "field 'premiumBuyButtonEndless'", PremiumBuyButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerViewAdvantages = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdvantages, "field 'recyclerViewAdvantages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'backClicked'");
    backLayoutView = view;
    // BackClickListener receives this binding and the fragment, and its clicks end in backClicked.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    BuyPremiumFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumBuyButton1 = null;
    target.premiumBuyButton2 = null;
    target.premiumBuyButton3 = null;
    target.premiumBuyButtonEndless = null;
    target.progressBar = null;
    target.recyclerViewAdvantages = null;

    // Removing the listener drops the BackClickListener, which holds the fragment.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
