/*
 * Binds the last-destination address TextView in a ride-proposal list item onto the view holder's
 * addressTextView field, and nulls it on unbind.
 */
package taxi.tap30.driver.rideproposal.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.rideproposal.R;

public final class DaltaTiaLastDestinationViewHolder_ViewBinding implements Unbinder {
  public DaltaTiaLastDestinationViewHolder target;

  @UiThread
  public DaltaTiaLastDestinationViewHolder_ViewBinding(
      DaltaTiaLastDestinationViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the item layout lacks this id or the view found there is not a
    // TextView.
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_rideproposaladapter_lastdestination, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DaltaTiaLastDestinationViewHolder target = this.target;
    // The target is cleared before its field, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;
  }
}
