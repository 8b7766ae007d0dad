/*
 * Butter Knife binder for RideHistoryView. It finds six views under the source by id, casts each
 * to its expected type and stores it in the target's fields, then resolves a colour resource to an
 * int once at bind time. unbind clears the view fields and can run only once.
 */
package taxi.tap30.driver.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class RideHistoryView_ViewBinding implements Unbinder {
  public RideHistoryView target;

  @UiThread
  public RideHistoryView_ViewBinding(RideHistoryView target) {
    // Searches the target's own subtree.
    this(target, target);
  }

  @UiThread
  public RideHistoryView_ViewBinding(RideHistoryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.dateTimeText = Utils.findRequiredViewAsType(source, R.id.textview_ridehistoryitem_datetime, "field 'dateTimeText'", TextView.class);
    target.incomeTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistory_income, "field 'incomeTextView'", TextView.class);
    target.rideHistoryDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ride_history_details_container, "field 'rideHistoryDetailsContainer'", LinearLayout.class);
    target.canceledRideSection = Utils.findRequiredViewAsType(source, R.id.group_ridehistory_canceledride, "field 'canceledRideSection'", Group.class);
    target.rideTypeTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistory_type, "field 'rideTypeTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.constraintlayout_ridehistoryitem_container, "field 'container'", ConstraintLayout.class);

    // The colour is resolved through the source view's context, so that context's theme and
    // configuration apply.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, taxi.tap30.api.R.color.white_two);
  }

  @Override
  public void unbind() {
    RideHistoryView target = this.target;
    // Guards against a double unbind: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTimeText = null;
    target.incomeTextView = null;
    target.rideHistoryDetailsContainer = null;
    target.canceledRideSection = null;
    target.rideTypeTextView = null;
    // white is not reset; it keeps the colour resolved at bind time.
    target.container = null;
  }
}
