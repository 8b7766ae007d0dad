/*
 * Finds the views of the background-details screen with ButterKnife and wires two clicks. The
 * payment frame calls onPayClicked and the toolbar back button calls onToolbarBackClicked. The
 * payment frame is also stored as a field on the controller, while the back button is kept only
 * here so its listener can be removed. unbind clears the fields and listeners and throws on a
 * second call.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.main.resources.R;

public final class BackgroundDetailsController_ViewBinding implements Unbinder {
    public BackgroundDetailsController target;

    public View toolbarBackView;

    public View paymentButtonView;

    @UiThread
    public BackgroundDetailsController_ViewBinding(BackgroundDetailsController target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_backgrounddetails_subtitle, "field 'titleTextView'", TextView.class);
        target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.textview_backgrounddetails_details, "field 'detailsTextView'", TextView.class);
        target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.textview_backgrounddetails_payment, "field 'paymentTextView'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_backgrounddetails_loading, "field 'progressbar'", ProgressBar.class);
        // The payment frame is looked up once and used both as the paymentButton field and as the
        // pay click target. castView throws if it is not a FrameLayout.
        view = Utils.findRequiredView(source, R.id.framelayout_backgrounddetails_payment, "field 'paymentButton' and method 'onPayClicked'");
        target.paymentButton = Utils.castView(view, R.id.framelayout_backgrounddetails_payment, "field 'paymentButton'", FrameLayout.class);
        paymentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClicked();
            }
        });
        // The back button has no controller field. The view is still kept so its listener can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_backgrounddetails_backbutton, "method 'onToolbarBackClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BackgroundDetailsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.detailsTextView = null;
        target.paymentTextView = null;
        target.progressbar = null;
        target.paymentButton = null;

        // Detaching the listeners stops clicks after unbind from reaching the controller, whose
        // fields are already null.
        paymentButtonView.setOnClickListener(null);
        paymentButtonView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
