/*
 * Binds the origin address TextView in a ride-proposal list item onto the view holder's
 * addressTextView field, and nulls it on unbind.
 */
package taxi.tap30.driver.rideproposal.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.rideproposal.R;

public final class DaltaTiaOriginViewHolder_ViewBinding implements Unbinder {
  public DaltaTiaOriginViewHolder target;

  @UiThread
  public DaltaTiaOriginViewHolder_ViewBinding(DaltaTiaOriginViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the origin id is absent from the source view or has the wrong
    // view type.
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_rideproposaladapter_origin, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DaltaTiaOriginViewHolder target = this.target;
    // Unbinding a binding that is already cleared throws, which surfaces double-unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;
  }
}
