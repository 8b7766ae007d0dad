/*
 * Looks up seven child views of a DriveHistoryView by id and stores them in its fields, then
 * resolves six colour resources into int fields on the same target. The one-argument constructor
 * searches the target view itself. unbind nulls the view fields and the stored target, so it can
 * run once; a second call throws.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import app.driver.main.res.R;

public final class DriveHistoryView_ViewBinding implements Unbinder {
  public DriveHistoryView target;

  @UiThread
  public DriveHistoryView_ViewBinding(DriveHistoryView target) {
    // The view itself is the search root, so every id below must lie within the DriveHistoryView's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public DriveHistoryView_ViewBinding(DriveHistoryView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or its view is not of
    // the given class, so a layout lacking any of these ids stops construction here.
    target.driveHistoryDetailsContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_drivehistory_details, "field 'driveHistoryDetailsContainer'", LinearLayout.class);
    target.canceledRideSection = Utils.findRequiredViewAsType(source, R.id.group_drivehistory_canceledride, "field 'canceledRideSection'", Group.class);
    target.incomeTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivehistory_income, "field 'incomeTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivehistoryitem_datetime, "field 'dateTimeTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_drivehistory_icon, "field 'iconImageView'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout_drivehistoryitem_header, "field 'headerLayout'", ConstraintLayout.class);
    target.serviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivehistory_serviceType, "field 'serviceTypeTextView'", TextView.class);
    // Colours are resolved once, through the source view's context, and kept as plain ARGB ints.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
    target.green = ContextCompat.getColor(context, taxi.tap30.api.R.color.light_green);
    target.black = ContextCompat.getColor(context, taxi.tap30.api.R.color.black);
    target.grey = ContextCompat.getColor(context, taxi.tap30.api.R.color.text_dark);
    target.white = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
    target.red = ContextCompat.getColor(context, taxi.tap30.api.R.color.assistant_main_color);
  }

  @Override
  public void unbind() {
    DriveHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colour ints set in the constructor stay on the target.
    target.driveHistoryDetailsContainer = null;
    target.canceledRideSection = null;
    target.incomeTextView = null;
    target.dateTimeTextView = null;
    target.iconImageView = null;
    target.headerLayout = null;
    target.serviceTypeTextView = null;
  }
}
