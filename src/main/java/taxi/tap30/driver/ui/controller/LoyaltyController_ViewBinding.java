/*
 * Binds six views of a LoyaltyController and wires the toolbar back button to onBackButtonClicked
 * and the error retry button to onRetryClicked. Both handlers go through debouncing click
 * listeners. The two clickable views have no field on the target, so this binding keeps them for
 * unbind to detach. unbind nulls the target's fields and then the listeners, and a second call
 * throws IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.driver.res.main.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.driver.ui.widget.LoyaltyTabLayout;

public final class LoyaltyController_ViewBinding implements Unbinder {
  public LoyaltyController target;

  /**
   * Kept only so unbind can remove the listener; the target holds no reference to this view.
   */
  public View backButtonView;

  public View retryButtonView;

  @UiThread
  public LoyaltyController_ViewBinding(final LoyaltyController target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_loyalty, "field 'tabLayout'", LoyaltyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_loyalty, "field 'viewPager'", ViewPager.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_coins, "field 'scoreTextView'", TextView.class);
    target.scoreSection = Utils.findRequiredViewAsType(source, R.id.linearlayout_loyalty_scorecontainer, "field 'scoreSection'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_loyalty_loading, "field 'progressBar'", MaterialProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorLayout'", ConstraintLayout.class);
    View view;
    // The id comes from taxi.tap30.api.R, not this module's R, and the lookup throws if the source
    // hierarchy lacks it.
    view = Utils.findRequiredView(source, taxi.tap30.api.R.id.toolbar_back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // Bound at construction like every other view, so it must exist in the hierarchy even when no
    // error is showing.
    view = Utils.findRequiredView(source, R.id.button_error_retry, "method 'onRetryClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.scoreTextView = null;
    target.scoreSection = null;
    target.progressBar = null;
    target.errorLayout = null;

    // Removing the listeners stops later clicks on surviving views from calling into a target that
    // has already been released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
