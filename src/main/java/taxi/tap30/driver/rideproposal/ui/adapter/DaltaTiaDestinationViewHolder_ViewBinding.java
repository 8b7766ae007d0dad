/*
 * Binds the destination address TextView in a ride-proposal list item onto the view holder's
 * addressTextView field, and clears the field again on unbind.
 */
package taxi.tap30.driver.rideproposal.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.rideproposal.R;

public final class DaltaTiaDestinationViewHolder_ViewBinding implements Unbinder {
  public DaltaTiaDestinationViewHolder target;

  @UiThread
  public DaltaTiaDestinationViewHolder_ViewBinding(DaltaTiaDestinationViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_rideproposaladapter_destination, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DaltaTiaDestinationViewHolder target = this.target;
    // Unbinding twice throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;
  }
}
