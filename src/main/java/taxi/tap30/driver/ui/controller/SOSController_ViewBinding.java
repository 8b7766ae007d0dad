/*
 * Binds an SOSController to its layout. The description text is stored on the controller, and the
 * background, send and cancel views each get a debounced click listener that forwards to the
 * matching handler. unbind clears the text field and all three listeners, and a second call throws
 * IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

public final class SOSController_ViewBinding implements Unbinder {
  public SOSController target;

  public View backgroundClickView;

  public View sendSosClickView;

  public View cancelClickView;

  @UiThread
  public SOSController_ViewBinding(final SOSController target, View source) {
    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_sos_desc, "field 'descriptionTextView'", TextView.class);
    View view;
    // The three clickable views have no fields on the controller. Only this binding keeps them, so
    // it can detach their listeners. A tap on the background reaches onBackgroundClicked, just as
    // the buttons reach their handlers.
    view = Utils.findRequiredView(source, R.id.view_sos_background, "method 'onBackgroundClicked'");
    backgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sos_send, "method 'onSendSosClicked'");
    sendSosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSendSosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sos_cancel, "method 'onCancelClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SOSController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;

    // Detaching each listener drops the anonymous class's captured reference to the controller.
    backgroundClickView.setOnClickListener(null);
    backgroundClickView = null;
    sendSosClickView.setOnClickListener(null);
    sendSosClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
