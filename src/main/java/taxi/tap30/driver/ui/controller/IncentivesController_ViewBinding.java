/*
 * Connects an IncentivesController to its list screen and its bottom sheet. The list, sheet
 * container, detail title, icon, description, scroll view and three circle views go into the
 * controller's fields, and a white color and a rounded white background are resolved from
 * resources. Taps on the dummy view and on the sheet's submit button both call
 * onCloseBottomSheetClicked, while the toolbar back button calls onBackButtonClicked. unbind nulls
 * the view fields, detaches all three listeners and throws on a second call.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

public final class IncentivesController_ViewBinding implements Unbinder {
  public IncentivesController target;

  public View viewDummy;

  public View viewBackButton;

  public View viewSubmitButton;

  @UiThread
  public IncentivesController_ViewBinding(final IncentivesController target, View source) {
    this.target = target;

    View view;
    // The dummy view is both a field and a click target, and it shares its handler with the submit
    // button bound further down.
    view = Utils.findRequiredView(source, R.id.view_incentive_dummy, "field 'dummyView' and method 'onCloseBottomSheetClicked'");
    target.dummyView = view;
    viewDummy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBottomSheetClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_incentives_list, "field 'recyclerView'", RecyclerView.class);
    // bottomSheetView is taken as a plain View, so any view type passes.
    target.bottomSheetView = Utils.findRequiredView(source, R.id.bottom_sheet_container, "field 'bottomSheetView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_incentivedetail_title, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_incentivedetail_icon, "field 'iconImageView'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_incentivedetail_description, "field 'descriptionTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_incentivedetail, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_incentives_backbutton, "method 'onBackButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlyout_incentivedetail_submitbutton, "method 'onCloseBottomSheetClicked'");
    viewSubmitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBottomSheetClicked();
      }
    });
    // findRequiredView throws rather than returning null, so the filtering never removes anything.
    // The list always holds exactly three views, in the order left, right, center as listed here.
    target.circleViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_incentivedetail_left, "field 'circleViews'"),
        Utils.findRequiredView(source, R.id.view_incentivedetail_right, "field 'circleViews'"),
        Utils.findRequiredView(source, R.id.view_incentivedetail_center, "field 'circleViews'"));
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
    // whiteColor and radiusBackground are resolved from the source view's context, and unbind does
    // not clear them.
    target.radiusBackground = ContextCompat.getDrawable(context, R.drawable.white_radius_background);
  }

  @Override
  public void unbind() {
    IncentivesController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dummyView = null;
    target.recyclerView = null;
    target.bottomSheetView = null;
    target.titleTextView = null;
    target.iconImageView = null;
    target.descriptionTextView = null;
    target.scrollView = null;
    // Only the list reference is dropped here; the three circle views go with it.
    target.circleViews = null;

    viewDummy.setOnClickListener(null);
    viewDummy = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
