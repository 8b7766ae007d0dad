/*
 * Binds MessagesController's single RecyclerView field from the inflated layout and clears it on
 * unbind; no click handlers are set up.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class MessagesController_ViewBinding implements Unbinder {
  public MessagesController target;

  @UiThread
  public MessagesController_ViewBinding(MessagesController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_messages, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessagesController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getRecyclerView on the controller throws until a new binding sets the field
    // again.
    target.recyclerView = null;
  }
}
