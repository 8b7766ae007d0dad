/*
 * Binds the single container ViewGroup of a LoggedInController from its view hierarchy and clears
 * it on unbind. The constructor throws if the id is missing or the view is not a ViewGroup, and a
 * second unbind throws IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import app.driver.res.main.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class LoggedInController_ViewBinding implements Unbinder {
  public LoggedInController target;

  @UiThread
  public LoggedInController_ViewBinding(LoggedInController target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.framelayout_logged_in_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LoggedInController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
