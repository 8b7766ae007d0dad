/*
 * Connects VerificationCodeScreen's view fields to views in an inflated layout and later releases
 * them. The constructor finds each required view by id, cast to the field's type, and fails if one
 * is missing. unbind sets every field back to null and throws if it is called again.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.driver.build.res.R;

import taxi.tap30.driver.ui.widget.SmartButton;

public final class VerificationCodeScreen_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null value means the bindings are already cleared.
     */
    public VerificationCodeScreen screen;

    @UiThread
    public VerificationCodeScreen_ViewBinding(VerificationCodeScreen target, View source) {
        this.screen = target;

        // Throws if the layout has no view with this id or the view is not a TextView.
        screen.countDownTimerTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_signinverificationcode_countdouwntimer, "field 'countDownTimerTextView'", TextView.class);

        // The view must be a SmartButton, so a layout change to another widget type breaks this
        // lookup.
        screen.sendCodeSmartButton = Utils
                .findRequiredViewAsType(source, R.id.smartbutton_signinverificationcode, "field 'sendCodeSmartButton'", SmartButton.class);

        screen.inCorrectNumberTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_signinverificationcode_incorrectnumber, "field 'inCorrectNumberTextView'", TextView.class);

        screen.progressLayout = Utils
                .findRequiredViewAsType(source, R.id.framelayout_signinverificationcode_progress, "field 'progressLayout'", FrameLayout.class);

        screen.verificationExplainTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_signinverificationcode_explain, "field 'verificationExplainTextView'", TextView.class);

        screen.rootLayout = Utils
                .findRequiredViewAsType(source, R.id.framelayout_verification_root, "field 'rootLayout'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        VerificationCodeScreen target = this.screen;
        // Guards against a second unbind, which throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later unbind call takes the error branch.
            this.screen = null;

            // Drops the screen's references to these views, so they do not outlive the layout.
            target.countDownTimerTextView = null;
            target.sendCodeSmartButton = null;
            target.inCorrectNumberTextView = null;
            target.progressLayout = null;
            target.verificationExplainTextView = null;
            target.rootLayout = null;
        }
    }
}
