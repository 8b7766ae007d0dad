/*
 * Connects RevenueDetailsScreen's view fields to its inflated layout and wires the back button.
 * The constructor looks up each required view by id and writes it into target.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout without
 * one of these ids fails at bind time. unbind clears every field and the click listener and can
 * run only once.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.api.R;
import taxi.tap30.driver.ui.widget.Tap30TabLayout;

public final class RevenueDetailsScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  public RevenueDetailsScreen target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  public View backButtonView;

  @UiThread
  public RevenueDetailsScreen_ViewBinding(final RevenueDetailsScreen target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTextView'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, app.driver.R.id.tablayout_revenuedetails, "field 'tablayout'", Tap30TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, app.driver.R.id.viewpager_revenuedetails, "field 'viewPager'", ViewPager2.class);
    target.todayRevenueValueTextView = Utils.findRequiredViewAsType(source, app.driver.R.id.textview_revenuedetails_todayvalue, "field 'todayRevenueValueTextView'", TextView.class);
    target.thisMonthRevenueValueTextView = Utils.findRequiredViewAsType(source, app.driver.R.id.textview_revenuedetails_thismonthvalue, "field 'thisMonthRevenueValueTextView'", TextView.class);
    target.thisWeekRevenueValueTextView = Utils.findRequiredViewAsType(source, app.driver.R.id.textview_revenuedetails_thisweekvalue, "field 'thisWeekRevenueValueTextView'", TextView.class);
    target.todayRidesValueTextView = Utils.findRequiredViewAsType(source, app.driver.R.id.textview_revenuedetails_todayridesvalue, "field 'todayRidesValueTextView'", TextView.class);
    target.thisWeekRidesValueTextView = Utils.findRequiredViewAsType(source, app.driver.R.id.textview_revenuedetails_weekridesvalue, "field 'thisWeekRidesValueTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, app.driver.R.id.progressbar_revenuedetails_loading, "field 'progressBar'", MaterialProgressBar.class);
    // The back button is required like the fields, so the lookup throws when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // trigger back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RevenueDetailsScreen target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tablayout = null;
    target.viewPager = null;
    target.todayRevenueValueTextView = null;
    target.thisMonthRevenueValueTextView = null;
    target.thisWeekRevenueValueTextView = null;
    target.todayRidesValueTextView = null;
    target.thisWeekRidesValueTextView = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the screen.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
