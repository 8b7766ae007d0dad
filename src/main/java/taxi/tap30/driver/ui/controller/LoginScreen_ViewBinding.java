/*
 * Fills LoginScreen's four view fields from the given hierarchy and nulls them on unbind. After
 * unbind, LoginScreen's getters and methods that read these fields throw
 * UninitializedPropertyAccessException, because each one checks for null.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import app.driver.res.main.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.ui.widget.SmartButton;

public final class LoginScreen_ViewBinding implements Unbinder {
  public LoginScreen target;

  @UiThread
  public LoginScreen_ViewBinding(LoginScreen target, View source) {
    this.target = target;

    target.signInPhoneNumberSmartButton = Utils.findRequiredViewAsType(source, R.id.smartbutton_signinphonenumber, "field 'signInPhoneNumberSmartButton'", SmartButton.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_signinphonenumber_number, "field 'phoneNumberEditText'", EditText.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_signinphonenumber_progress, "field 'progressLayout'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_login_root, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginScreen target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInPhoneNumberSmartButton = null;
    target.phoneNumberEditText = null;
    target.progressLayout = null;
    target.rootLayout = null;
  }
}
