/*
 * Binds the views of a DriveHistoryDetailController from its inflated view. These are the history
 * view, the rides and receipt containers, the receipt group, the income and receipt-title text
 * views, and the progress bar. It also builds a two-item list of income text views and resolves
 * three color ints from the source view's context. unbind nulls every view field, including the
 * list, and clears the target so that a second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.ui.res.R;

import taxi.tap30.driver.ui.widget.DriveHistoryView;

public final class DriveHistoryDetailController_ViewBinding implements Unbinder {
  public DriveHistoryDetailController target;

  @UiThread
  public DriveHistoryDetailController_ViewBinding(DriveHistoryDetailController target, View source) {
    this.target = target;

    target.driveHistoryView = Utils.findRequiredViewAsType(source, R.id.drivehistory_drivehistorydetail, "field 'driveHistoryView'", DriveHistoryView.class);
    target.ridesContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_ridedetail_rides, "field 'ridesContainer'", LinearLayout.class);
    target.receiptGroup = Utils.findRequiredViewAsType(source, R.id.group_drivehistory_receipt, "field 'receiptGroup'", Group.class);
    target.receiptContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_drivehistory_receipt, "field 'receiptContainer'", LinearLayout.class);
    target.incomeTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivehistorydetail_income, "field 'incomeTextView'", TextView.class);
    target.receiptTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivehistorydetail_receipttitle, "field 'receiptTitleTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_drivehistorydetail_loading, "field 'progressBar'", MaterialProgressBar.class);
    // The list holds the income title view and the same income view that incomeTextView already
    // points to, so both fields refer to one view. listFilteringNull drops null entries when
    // building it.
    target.incomeTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textview_drivehistorydetail_incometitle, "field 'incomeTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textview_drivehistorydetail_income, "field 'incomeTextViews'", TextView.class));

    // The colors are resolved once, when the binding is created, from the context of the inflated
    // view.
    Context context = source.getContext();
    // colorAccent goes to blueColor, light_green to greenColor and assistant_main_color to
    // assistantRedColor.
    target.blueColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
    target.greenColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.light_green);
    target.assistantRedColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.assistant_main_color);
  }

  @Override
  public void unbind() {
    DriveHistoryDetailController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driveHistoryView = null;
    target.ridesContainer = null;
    target.receiptGroup = null;
    target.receiptContainer = null;
    target.incomeTextView = null;
    target.receiptTitleTextView = null;
    target.progressBar = null;
    // The three color ints are plain values, and unbind leaves them as they are.
    target.incomeTextViews = null;
  }
}
