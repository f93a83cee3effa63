/*
 * Attaches TrainerChangingActivity's view pager, page indicator and progress bar fields from the
 * inflated layout for ButterKnife, and sets them back to null on unbind.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import ru.bs.bsgo.R;

public class TrainerChangingActivity_ViewBinding implements Unbinder {
  private TrainerChangingActivity target;

  public TrainerChangingActivity_ViewBinding(TrainerChangingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all three views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TrainerChangingActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.progressBar = null;
  }
}
