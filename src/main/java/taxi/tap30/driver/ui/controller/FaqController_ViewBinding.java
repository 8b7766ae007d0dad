/*
 * Connects a FaqController to its layout. The list, loading and empty-state views, the texts and
 * the ticket and SOS views go into the controller's fields. Four debounced click listeners forward
 * taps to onTicketSectionClicked, onSOSButtonClicked, onBackButtonClicked and
 * onSupportCallClicked. Each clicked view is also kept in a field of this binding so unbind can
 * remove its listener after it has nulled the controller's nine view fields. unbind throws if
 * called a second time.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

public final class FaqController_ViewBinding implements Unbinder {
  public FaqController target;

  public View viewTickets;

  public View viewSos;

  public View viewBackButton;

  public View viewSupportCall;

  @UiThread
  public FaqController_ViewBinding(final FaqController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_faq_list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_faq_loading, "field 'progressBar'", ProgressBar.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.textview_faq_emptyText, "field 'emptyTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_faq_description, "field 'descriptionTextView'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, and
    // castView then checks its type. The description names both uses so that a failed lookup
    // reports each.
    view = Utils.findRequiredView(source, R.id.layout_faq_ticketcounts, "field 'ticketsView' and method 'onTicketSectionClicked'");
    target.ticketsView = Utils.castView(view, R.id.layout_faq_ticketcounts, "field 'ticketsView'", ConstraintLayout.class);
    viewTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketSectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_faq_sos, "field 'sosView' and method 'onSOSButtonClicked'");
    target.sosView = Utils.castView(view, R.id.button_faq_sos, "field 'sosView'", Button.class);
    viewSos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSOSButtonClicked();
      }
    });
    target.ticketCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_faq_ticketcounts, "field 'ticketCountTextView'", TextView.class);
    target.supportCallTextView = Utils.findRequiredViewAsType(source, R.id.textview_faq_call, "field 'supportCallTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_faq_backbutton, "field 'backButton' and method 'onBackButtonClicked'");
    // backButton is stored as a plain View, so unlike the other fields no type check is made for
    // it.
    target.backButton = view;
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // The call row gets a click handler only; the visible label is the separately bound
    // supportCallTextView.
    view = Utils.findRequiredView(source, R.id.view_faq_call, "method 'onSupportCallClicked'");
    viewSupportCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCallClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.emptyTextView = null;
    target.descriptionTextView = null;
    target.ticketsView = null;
    target.sosView = null;
    target.ticketCountTextView = null;
    target.supportCallTextView = null;
    target.backButton = null;

    // viewSupportCall is the only reference to the call row, so skipping its lines here would
    // leave its listener, which captures the controller, in place.
    viewTickets.setOnClickListener(null);
    viewTickets = null;
    viewSos.setOnClickListener(null);
    viewSos = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSupportCall.setOnClickListener(null);
    viewSupportCall = null;
  }
}
