/*
 * Stores three required views from source on a SignUpScreen: the sign-up view and two FrameLayouts
 * for progress and root. No click listeners are attached, so unbind only nulls these three fields,
 * and it throws IllegalStateException if called twice.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

import taxi.tap30.driver.ui.widget.SignUpView;

public final class SignUpScreen_ViewBinding implements Unbinder {
  public SignUpScreen target;

  @UiThread
  public SignUpScreen_ViewBinding(SignUpScreen target, View source) {
    this.target = target;

    // A missing id, or a view that is not a SignUpView, stops binding here with
    // IllegalStateException.
    target.signUpView = Utils.findRequiredViewAsType(source, R.id.signupview_signup, "field 'signUpView'", SignUpView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_signup_progress, "field 'progressLayout'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_signup_root, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignUpScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpView = null;
    target.progressLayout = null;
    target.rootLayout = null;
  }
}
