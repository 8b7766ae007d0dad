/*
 * Binds the views of a LineOptOutDialogController's layout onto that controller's fields and wires
 * three click handlers, then undoes both in unbind. The constructor finds each required view in
 * the source hierarchy and assigns it to a field on the target. It also keeps the three clickable
 * views in its own fields, because unbind needs them to remove their listeners. The confirm button
 * calls onConfirmClicked, while both the cancel button and the container call onBackBtnClicked.
 * unbind may run once; a second call throws.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.res.main.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LineOptOutDialogController_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is how unbind detects that bindings were already
   * released.
   */
  public LineOptOutDialogController target;

  public View confirmButtonView;

  public View optOutButtonView;

  /**
   * The container has no field on the target and only gets a listener, so this reference is the
   * only handle unbind has to detach it.
   */
  public View containerView;

  @UiThread
  public LineOptOutDialogController_ViewBinding(final LineOptOutDialogController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text is used in that error message.
    target.reasonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_optout_reasons, "field 'reasonsRecyclerView'", RecyclerView.class);
    target.reasonNoteText = Utils.findRequiredViewAsType(source, R.id.reason_note, "field 'reasonNoteText'", TextView.class);
    target.otherReasonInput = Utils.findRequiredViewAsType(source, R.id.otherReasonInput, "field 'otherReasonInput'", TextInputLayout.class);
    target.otherReasonInputEditText = Utils.findRequiredViewAsType(source, R.id.otherReasonInputEditText, "field 'otherReasonInputEditText'", TextInputEditText.class);
    View view;
    // A single lookup serves both the Button field and the click method, so the description names
    // both for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // The debouncing listener ignores clicks that arrive before its reset is posted to the main
    // thread, so a fast double tap runs onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    // Although this is a separate button, it shares onBackBtnClicked with the container below
    // rather than having a handler of its own.
    view = Utils.findRequiredView(source, R.id.btn_cancel_opt_out, "field 'optOutButton' and method 'onBackBtnClicked'");
    target.optOutButton = Utils.castView(view, R.id.btn_cancel_opt_out, "field 'optOutButton'", Button.class);
    optOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The id comes from taxi.tap30.ui.R, not this module's R, and only a click method is bound to
    // it, with no field.
    view = Utils.findRequiredView(source, taxi.tap30.ui.R.id.container, "method 'onBackBtnClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LineOptOutDialogController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonsRecyclerView = null;
    target.reasonNoteText = null;
    target.otherReasonInput = null;
    target.otherReasonInputEditText = null;
    target.confirmButton = null;
    target.optOutButton = null;
    target.loading = null;

    // Listeners are removed so that clicks on views that outlive this binding no longer reach a
    // target whose fields are now null.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    optOutButtonView.setOnClickListener(null);
    optOutButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
