/*
 * Butter Knife binder that finds the check box and the progress bar by id under a source view and
 * assigns them to the target's fields; unbind nulls them and succeeds only once.
 */
package taxi.tap30.driver.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.ui.R;

public final class LoadableCheckBox_ViewBinding implements Unbinder {
  public LoadableCheckBox target;

  @UiThread
  public LoadableCheckBox_ViewBinding(LoadableCheckBox target) {
    // Uses the target itself as the root of the search.
    this(target, target);
  }

  @UiThread
  public LoadableCheckBox_ViewBinding(LoadableCheckBox target, View source) {
    this.target = target;

    // The two ids come from two different R classes, and each lookup throws if its view is missing
    // or has the wrong type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, taxi.tap30.driver.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadableCheckBox target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.progressBar = null;
  }
}
