/*
 * Butter Knife binder for RoutingView that binds the container, icon and text views and routes
 * taps on the container to onRoutingClick. The container is also kept in routingContainerView so
 * unbind can detach the click listener after clearing the target's fields.
 */
package taxi.tap30.driver.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class RoutingView_ViewBinding implements Unbinder {
  public RoutingView target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  public View routingContainerView;

  @UiThread
  public RoutingView_ViewBinding(RoutingView target) {
    this(target, target);
  }

  @UiThread
  public RoutingView_ViewBinding(final RoutingView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linearlayout_routing, "field 'container' and method 'onRoutingClick'");
    target.container = Utils.castView(view, R.id.linearlayout_routing, "field 'container'", LinearLayout.class);
    routingContainerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a previous click, so a quick double tap calls onRoutingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRoutingClick();
      }
    });
    target.routingIcon = Utils.findRequiredViewAsType(source, R.id.imageview_routingview, "field 'routingIcon'", ImageView.class);
    target.routingText = Utils.findRequiredViewAsType(source, R.id.textview_routing, "field 'routingText'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.routingIcon = null;
    target.routingText = null;

    // Detaching the listener stops it from holding on to the target it captured.
    routingContainerView.setOnClickListener(null);
    routingContainerView = null;
  }
}
