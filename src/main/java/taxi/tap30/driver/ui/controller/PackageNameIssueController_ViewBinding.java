/*
 * Binds PackageNameIssueController's progress bar, label and button fields by id. It wires the
 * button and a separate dumbview to onConfirmClicked and onDumbViewClicked through butterknife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The two clicked views are kept in
 * fields so unbind can remove their listeners after nulling the controller fields; a second unbind
 * throws IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.main.res.R;

public final class PackageNameIssueController_ViewBinding implements Unbinder {
  public PackageNameIssueController target;

  public View confirmButtonView;

  public View dumbView;

  @UiThread
  public PackageNameIssueController_ViewBinding(final PackageNameIssueController target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_packageissue_loading, "field 'progressBar'", MaterialProgressBar.class);
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.textview_packageissue_confirm, "field 'confirmTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.framelayout_packageissue_button, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.framelayout_packageissue_button, "field 'confirmButton'", FrameLayout.class);
    // Kept so unbind can detach the listener after the controller field is cleared.
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
    // The dumbview has no field in the controller; only its click is bound.
    view = Utils.findRequiredView(source, R.id.dumbview, "method 'onDumbViewClicked'");
    dumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDumbViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PackageNameIssueController target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.confirmTextView = null;
    target.confirmButton = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    dumbView.setOnClickListener(null);
    dumbView = null;
  }
}
