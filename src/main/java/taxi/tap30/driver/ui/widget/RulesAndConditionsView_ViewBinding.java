/*
 * Butter Knife binder that assigns the RecyclerView with the messages id to
 * RulesAndConditionsView's messages field and clears that field on unbind.
 */
package taxi.tap30.driver.ui.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class RulesAndConditionsView_ViewBinding implements Unbinder {
  public RulesAndConditionsView target;

  @UiThread
  public RulesAndConditionsView_ViewBinding(RulesAndConditionsView target) {
    this(target, target);
  }

  @UiThread
  public RulesAndConditionsView_ViewBinding(RulesAndConditionsView target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.messages = Utils.findRequiredViewAsType(source, R.id.recyclerview_messages, "field 'messages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RulesAndConditionsView target = this.target;
    // Only the first unbind succeeds; any later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messages = null;
  }
}
