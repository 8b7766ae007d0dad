/*
 * Connects a FaqAnswerController to its layout. Two text views, the rating view and the
 * send-ticket container go into the controller's fields, and debounced click listeners route the
 * send-ticket container to onSendTicketButtonClicked and the toolbar icon to onBackButtonClicked.
 * Both clicked views are also held here so unbind can detach their listeners once it has nulled
 * the controller's fields.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

import taxi.tap30.driver.ui.widget.rating.FAQRatingView;

public final class FaqAnswerController_ViewBinding implements Unbinder {
  public FaqAnswerController target;

  public View viewSendTicket;

  public View viewBackButton;

  @UiThread
  public FaqAnswerController_ViewBinding(final FaqAnswerController target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_answer_title, "field 'titleTextView'", TextView.class);
    target.guideTextView = Utils.findRequiredViewAsType(source, R.id.textview_answer_guide, "field 'guideTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.framelayout_answer_sendticket, "field 'sendTicketButton' and method 'onSendTicketButtonClicked'");
    // The send-ticket view is only checked to be a ViewGroup, so any layout container can serve as
    // the button.
    target.sendTicketButton = Utils.castView(view, R.id.framelayout_answer_sendticket, "field 'sendTicketButton'", ViewGroup.class);
    viewSendTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTicketButtonClicked();
      }
    });
    target.faqRatingContainerView = Utils.findRequiredViewAsType(source, R.id.faqratingview_answer_faqrating, "field 'faqRatingContainerView'", FAQRatingView.class);
    // The toolbar icon is looked up for its click only and no controller field receives it, so
    // viewBackButton is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.imageview_answer_toolbaricon, "method 'onBackButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqAnswerController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.guideTextView = null;
    target.sendTicketButton = null;
    target.faqRatingContainerView = null;

    // Both listeners capture the controller, so without these lines a tap on either view would
    // still call into the controller after its fields were cleared.
    viewSendTicket.setOnClickListener(null);
    viewSendTicket = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
