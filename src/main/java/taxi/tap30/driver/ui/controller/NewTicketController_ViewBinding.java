/*
 * Wires NewTicketController to its views: required fields are found in the source view, a text
 * watcher forwards problem-text changes, and debounced click listeners forward taps on the send
 * button, the trip-choice layout and the inactive background. Colors and drawables are resolved
 * from the source context and stored on the target. Views that carry a listener are also kept in
 * this binding's own fields, so unbind can remove their listeners after nulling the target's
 * fields. unbind may run once; a second call throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import app.driver.main.res.R;

import taxi.tap30.driver.ui.widget.RideHistoryView;

public final class NewTicketController_ViewBinding implements Unbinder {
    public NewTicketController target;

    /**
     * These views are kept here only so unbind can detach their listeners; inactiveView has no
     * matching field on the target.
     */
    public View problemView;
    public TextWatcher problemTextWatcher;
    public View sendTicketView;
    public View tripChoiceLayout;
    public View inactiveView;

    @UiThread
    public NewTicketController_ViewBinding(final NewTicketController target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView splits the lookup from the type check, so the same
        // view can be stored in the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.edittext_newticket_problem, "field 'problemEditTextView' and method 'onProblemEditTextChange'");
        target.problemEditTextView = Utils.castView(view, R.id.edittext_newticket_problem, "field 'problemEditTextView'", EditText.class);
        problemView = view;
        // Only onTextChanged forwards, and the before and after callbacks do nothing; the watcher
        // is kept so unbind can remove this exact instance.
        problemTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onProblemEditTextChange(text, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(problemTextWatcher);
        target.ticketTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_newticket_tickettitle, "field 'ticketTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textview_newticket_sendticket, "field 'sendTicketTextView' and method 'onSendTicketClicked'");
        target.sendTicketTextView = Utils.castView(view, R.id.textview_newticket_sendticket, "field 'sendTicketTextView'", TextView.class);
        sendTicketView = view;
        // ButterKnife's debouncing listener ignores clicks that follow an accepted one until it
        // re-enables itself, so a rapid double tap reaches onSendTicketClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendTicketClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_newticket_loading, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.constraintlayout_newticket_tripchoice, "field 'tripChoiceView' and method 'onChooseRideClicked'");
        target.tripChoiceView = Utils.castView(view, R.id.constraintlayout_newticket_tripchoice, "field 'tripChoiceView'", ConstraintLayout.class);
        tripChoiceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChooseRideClicked();
            }
        });
        target.infoTitleView = Utils.findRequiredViewAsType(source, R.id.textview_newticket_infotitle, "field 'infoTitleView'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.constraintlayout_newticket_root, "field 'rootView'", ConstraintLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_newticket, "field 'imageView'", ImageView.class);
        target.tripChoiceTextView = Utils.findRequiredViewAsType(source, R.id.textview_newticket_tripchoicetext, "field 'tripChoiceTextView'", TextView.class);
        target.rideHistoryView = Utils.findRequiredViewAsType(source, R.id.ridehistoryview_newticket, "field 'rideHistoryView'", RideHistoryView.class);
        // This view only gets a listener; no target field stores it, so the binding's field is its
        // only reference here.
        inactiveView = Utils.findRequiredView(source, R.id.view_inactive, "method 'onInactiveBackgroundClicked'");
        inactiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInactiveBackgroundClicked();
            }
        });

        // Colors and drawables are resolved once, at binding time, from the source view's context
        // and stored on the target for its own use.
        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
        target.pinkishGreyColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.pinkish_grey);
        target.semiTransparentColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.semi_transparent);
        target.lightGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.white_two);

        target.sendTicketInactiveBackground = ContextCompat.getDrawable(context, R.drawable.newticket_inactivesendticket_background);

        target.sendTicketActiveBackground = ContextCompat.getDrawable(context, R.drawable.newticket_activesendticket_background);
    }

    /**
     * The target is dropped first, then its view fields are nulled, and then each stored listener
     * is removed before its view reference is released.
     */
    @Override
    public void unbind() {
        NewTicketController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.problemEditTextView = null;
        target.ticketTitleTextView = null;
        target.sendTicketTextView = null;
        target.progressBar = null;
        target.tripChoiceView = null;
        target.infoTitleView = null;
        target.rootView = null;
        target.imageView = null;
        target.tripChoiceTextView = null;
        target.rideHistoryView = null;
        ((TextView) problemView).removeTextChangedListener(problemTextWatcher);
        // Nulling the watcher and the view references lets this binding let go of them once unbind
        // has run.
        problemTextWatcher = null;
        problemView = null;
        // Clearing the click listeners stops these views calling back into a target that no longer
        // holds them.
        sendTicketView.setOnClickListener(null);
        sendTicketView = null;
        tripChoiceLayout.setOnClickListener(null);
        tripChoiceLayout = null;
        inactiveView.setOnClickListener(null);
        inactiveView = null;
    }
}
