/*
 * Connects TutorialController's view fields to views in an inflated layout and routes two button
 * clicks to its methods. The constructor looks up each required view by id and casts it to the
 * field's type. It also sets debounced listeners that call onBackArrowClicked for the toolbar back
 * button and onRetryClicked for the retry button. unbind clears the fields and listeners, and it
 * may run only once.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.driver.build.res.R;

public final class TutorialController_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, after which a null value marks the bindings as already released.
     */
    public TutorialController controller;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    public View backButtonView;

    public View retryButtonView;

    @UiThread
    public TutorialController_ViewBinding(TutorialController target, View source) {
        this.controller = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        controller.coursesRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerview_tutorial_courses, "field 'coursesRecyclerView'", RecyclerView.class);
        controller.totalScoreTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_tutorial_totalscore, "field 'totalScoreTextView'", TextView.class);
        controller.totalScoreProgressBar = Utils
                .findRequiredViewAsType(source, R.id.progressbar_tutorial_totalscore, "field 'totalScoreProgressBar'", ProgressBar.class);
        controller.titleTextView = Utils
                .findRequiredViewAsType(source, taxi.tap30.api.R.id.page_title, "field 'titleTextView'", TextView.class);
        controller.infoContainer = Utils
                .findRequiredViewAsType(source, R.id.linearlayout_tutorial_info, "field 'infoContainer'", LinearLayout.class);
        controller.loadingView = Utils
                .findRequiredViewAsType(source, R.id.shimmerLayout_tutorial, "field 'loadingView'", ShimmerLayout.class);
        controller.errorLayout = Utils
                .findRequiredViewAsType(source, R.id.error, "field 'errorLayout'", ConstraintLayout.class);

        this.backButtonView = Utils
                .findRequiredView(source, taxi.tap30.api.R.id.toolbar_back_button, "method 'onBackArrowClicked'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        this.backButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onBackArrowClicked();
            }
        });


        this.retryButtonView = Utils
                .findRequiredView(source, R.id.button_error_retry, "method 'onRetryClicked'");
        this.retryButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onRetryClicked();
            }
        });

    }

    @Override
    public void unbind() {
        TutorialController target = controller;
        // A second unbind reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            controller = null;
            target.coursesRecyclerView = null;
            target.totalScoreTextView = null;
            target.totalScoreProgressBar = null;
            target.titleTextView = null;
            target.infoContainer = null;
            target.loadingView = null;
            target.errorLayout = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // holds a callback into the controller.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.retryButtonView.setOnClickListener(null);
            this.retryButtonView = null;
        }
    }
}
