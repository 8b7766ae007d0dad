/*
 * Finds the views of the cancel-favourite-destination dialog with ButterKnife and wires its
 * clicks. The "yes" text is stored as submitCancelTextView and calls onSubmitCancelClicked. The
 * "no" text and the container layout both call onDismissCancelClicked. The three clicked views are
 * held here so unbind can remove their listeners before dropping them.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.main.resources.R;

public final class CancelFavoriteDestinationDialogController_ViewBinding implements Unbinder {
    public CancelFavoriteDestinationDialogController target;

    /**
     * These views have no field on the controller except the submit text. The references exist
     * only so unbind can clear their click listeners.
     */
    public View dismissCancelView;

    public View submitCancelView;

    public View containerView;

    @UiThread
    public CancelFavoriteDestinationDialogController_ViewBinding(CancelFavoriteDestinationDialogController target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_cancelfavoritedestination_yesaction, "field 'progressBar'", ProgressBar.class);
        // One lookup is used twice: castView types it as a TextView for the field, and the same
        // view gets the submit listener.
        view = Utils.findRequiredView(source, R.id.textview_cancelfavoritedestination_yesaction, "field 'submitCancelTextView' and method 'onSubmitCancelClicked'");
        target.submitCancelTextView = Utils.castView(view, R.id.textview_cancelfavoritedestination_yesaction, "field 'submitCancelTextView'", TextView.class);
        submitCancelView = view;
        // The debouncing listener ignores taps that come in rapid succession, so the submit action
        // is not triggered twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_cancelfavoritedestination_noaction, "method 'onDismissCancelClicked'");
        dismissCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissCancelClicked();
            }
        });
        // Tapping the dialog's container dismisses it in the same way as the "no" text.
        view = Utils.findRequiredView(source, R.id.constraintlayout_cancelfavoritedestination_container, "method 'onDismissCancelClicked'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancelFavoriteDestinationDialogController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.submitCancelTextView = null;

        // Each listener is removed before its reference is cleared, so a tap after unbind cannot
        // call into the controller.
        submitCancelView.setOnClickListener(null);
        submitCancelView = null;
        dismissCancelView.setOnClickListener(null);
        dismissCancelView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
