/*
 * Connects the fragment's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each view by id with Utils.findRequiredViewAsType, which throws if a view
 * is missing or of another type, naming the field in its message. unbind nulls the same fields so
 * the fragment holds no views once its layout is gone, and it may run only once per binding.
 */
package ru.bs.bsgo.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.profile.view.custom.TicketMaxView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The fields read by this package's listeners, such as refreshLayout, scrollView and
   * progressPagination, get their values here, so they must be bound before those listeners use
   * them.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.imageViewEdit = Utils.findRequiredViewAsType(source, R.id.imageViewEditProfile, "field 'imageViewEdit'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollProfile, "field 'scrollView'", NestedScrollView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ConstraintLayout.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.customAdView2, "field 'customAdView'", CustomAdView.class);
    target.ticketMaxView = Utils.findRequiredViewAsType(source, R.id.ticketMaxView, "field 'ticketMaxView'", TicketMaxView.class);
    target.progressPagination = Utils.findRequiredViewAsType(source, R.id.progressPagination, "field 'progressPagination'", ProgressBar.class);
    target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premiumButtonProfile, "field 'premiumButton'", CustomPremiumButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the fragment.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one; a field bound there needs a
    // matching line here.
    target.imageViewEdit = null;
    target.linearContent = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.placeholder = null;
    target.customAdView = null;
    target.ticketMaxView = null;
    target.progressPagination = null;
    target.premiumButton = null;
  }
}
