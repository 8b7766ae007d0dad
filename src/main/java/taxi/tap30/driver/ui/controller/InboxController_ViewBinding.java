/*
 * Connects an InboxController to its layout. It fills lastMessageTextView and rootLayout, routes
 * taps on the container to onInboxContainerClick and taps on the details icon to
 * navigateToInboxDetails, and resolves the lightBlue color from the source view's context. unbind
 * nulls the two view fields and removes both listeners; it throws if called twice.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

public final class InboxController_ViewBinding implements Unbinder {
  public InboxController target;

  public View viewInboxContainer;

  public View viewInboxDetails;

  @UiThread
  public InboxController_ViewBinding(final InboxController target, View source) {
    this.target = target;

    View view;
    target.lastMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_last_message, "field 'lastMessageTextView'", TextView.class);
    // The container is both the rootLayout field and a click target, so it is looked up once and
    // then type-checked by castView.
    view = Utils.findRequiredView(source, R.id.linearlayout_inbox_container, "field 'rootLayout' and method 'onInboxContainerClick'");
    target.rootLayout = Utils.castView(view, R.id.linearlayout_inbox_container, "field 'rootLayout'", LinearLayout.class);
    viewInboxContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInboxContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_inbox_details, "method 'navigateToInboxDetails'");
    viewInboxDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToInboxDetails();
      }
    });
    Context context = source.getContext();
    // The color is read once here. unbind leaves this int in place, so it keeps its last value
    // after the views are released.
    target.lightBlue = ContextCompat.getColor(context, taxi.tap30.api.R.color.light_blue_opacity);
  }

  @Override
  public void unbind() {
    InboxController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastMessageTextView = null;
    target.rootLayout = null;

    viewInboxContainer.setOnClickListener(null);
    viewInboxContainer = null;
    viewInboxDetails.setOnClickListener(null);
    viewInboxDetails = null;
  }
}
