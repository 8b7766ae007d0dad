/*
 * Finds the views of the active-favourite-destination dialog with ButterKnife and routes its
 * clicks to the controller. The "yes" text is both a field and a click target and calls
 * onSubmitCancelClicked. The "no" text and the container layout both call onDismissCancelClicked.
 * The clicked views are kept in fields so that unbind can remove their listeners, and unbind may
 * run only once.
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

public final class ActiveFavoriteDestinationDialogController_ViewBinding implements Unbinder {
    public ActiveFavoriteDestinationDialogController target;

    /**
     * These views hold references only so unbind can detach their listeners, because the
     * controller has no field for most of them.
     */
    public View submitCancelView;

    public View dismissCancelView;

    public View containerView;

    @UiThread
    public ActiveFavoriteDestinationDialogController_ViewBinding(ActiveFavoriteDestinationDialogController target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_activefavoritedestination_yesaction, "field 'progressBar'", ProgressBar.class);
        // A single lookup serves two purposes: the same view becomes the text field and gets the
        // submit click listener.
        view = Utils.findRequiredView(source, R.id.textview_activefavoritedestination_yesaction, "field 'submitCancelTextView' and method 'onSubmitCancelClicked'");
        target.submitCancelTextView = Utils.castView(view, R.id.textview_activefavoritedestination_yesaction, "field 'submitCancelTextView'", TextView.class);
        submitCancelView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_activefavoritedestination_noaction, "method 'onDismissCancelClicked'");
        dismissCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissCancelClicked();
            }
        });
        // A tap on the container dismisses the dialog in the same way as the "no" action.
        view = Utils.findRequiredView(source, R.id.constraintlayout_activefavoritedestination_container, "method 'onDismissCancelClicked'");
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
        ActiveFavoriteDestinationDialogController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.submitCancelTextView = null;

        // The listeners are removed before the references are dropped, so later taps no longer
        // reach the unbound controller.
        submitCancelView.setOnClickListener(null);
        submitCancelView = null;
        dismissCancelView.setOnClickListener(null);
        dismissCancelView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
