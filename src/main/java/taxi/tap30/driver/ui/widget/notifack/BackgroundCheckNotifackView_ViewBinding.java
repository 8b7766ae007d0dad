/*
 * Binds nine child views of a BackgroundCheckNotifackView into the view's fields and later clears
 * them. The constructor looks up each view by id under a root view and fails at once if one is
 * missing or has the wrong class. unbind() reverses this: it nulls every field so the target no
 * longer holds those views, and it may run only once per binding.
 */
package taxi.tap30.driver.ui.widget.notifack;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class BackgroundCheckNotifackView_ViewBinding implements Unbinder {
  public BackgroundCheckNotifackView target;

  @UiThread
  public BackgroundCheckNotifackView_ViewBinding(BackgroundCheckNotifackView target) {
    // Uses the target view itself as the root for the id lookups, so its children must already be
    // present when this runs.
    this(target, target);
  }

  @UiThread
  public BackgroundCheckNotifackView_ViewBinding(BackgroundCheckNotifackView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_description, "field 'descriptionTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_status, "field 'statusTextView'", TextView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_cost, "field 'costTextView'", TextView.class);
    target.paymentButton = Utils.findRequiredViewAsType(source, R.id.linearlayout_advancednotifack_payment, "field 'paymentButton'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_advancednotifack_loading, "field 'progressBar'", ProgressBar.class);
    target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_payment, "field 'paymentTextView'", TextView.class);
    target.moreDetailsTextView = Utils.findRequiredViewAsType(source, R.id.textview_advancednotifack_moreDetails, "field 'moreDetailsTextView'", TextView.class);
    target.paymentGroup = Utils.findRequiredViewAsType(source, R.id.group_advancednotifack_payment, "field 'paymentGroup'", Group.class);
  }

  @Override
  public void unbind() {
    BackgroundCheckNotifackView target = this.target;
    // A second call to unbind() throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before touching the fields, so a later unbind() always
    // reaches the check above.
    this.target = null;

    // Nulls the same nine fields that the constructor filled.
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.statusTextView = null;
    target.costTextView = null;
    target.paymentButton = null;
    target.progressBar = null;
    target.paymentTextView = null;
    target.moreDetailsTextView = null;
    target.paymentGroup = null;
  }
}
