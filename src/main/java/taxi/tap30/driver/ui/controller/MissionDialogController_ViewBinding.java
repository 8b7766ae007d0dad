/*
 * Binds MissionDialogController's root layout, mission text views and MissionProgressbarView, and
 * loads two colours into it. Both the root layout and the approve text view call
 * onApproveButtonClicked when tapped, each through its own debouncing listener. Those two views
 * are kept in this binding so unbind can remove their listeners after the controller's fields are
 * cleared; a second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

import taxi.tap30.driver.ui.widget.MissionProgressbarView;

public final class MissionDialogController_ViewBinding implements Unbinder {
  public MissionDialogController target;

  public View rootContainerView;

  public View approveButtonView;

  @UiThread
  public MissionDialogController_ViewBinding(final MissionDialogController target, View source) {
    this.target = target;

    View view;
    // The root is both a field and a click target, so one lookup serves both and the error text
    // names each.
    view = Utils.findRequiredView(source, R.id.constraintlayout_missiondialog_root, "field 'rootView' and method 'onApproveButtonClicked'");
    target.rootView = Utils.castView(view, R.id.constraintlayout_missiondialog_root, "field 'rootView'", ConstraintLayout.class);
    rootContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApproveButtonClicked();
      }
    });
    target.progressDescription = Utils.findRequiredViewAsType(source, R.id.textview_missiondialog_progress, "field 'progressDescription'", TextView.class);
    target.missionTitle = Utils.findRequiredViewAsType(source, R.id.textview_missiondialog_title, "field 'missionTitle'", TextView.class);
    target.missionDescription = Utils.findRequiredViewAsType(source, R.id.textview_missiondialog_description, "field 'missionDescription'", TextView.class);
    target.missionInfo = Utils.findRequiredViewAsType(source, R.id.textview_missiondialog_info, "field 'missionInfo'", TextView.class);
    target.missionProgressbarView = Utils.findRequiredViewAsType(source, R.id.missionprogressbarview_missiondialog, "field 'missionProgressbarView'", MissionProgressbarView.class);
    // The approve text view has no field on the controller; it is kept only in approveButtonView
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.textview_missiondialog_approve, "method 'onApproveButtonClicked'");
    approveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApproveButtonClicked();
      }
    });
    // Colour ints are read once from the source view's context, and unbind leaves them on the
    // controller.
    Context context = source.getContext();
    target.warmGreyLightColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.warm_grey_light);
    target.semiTransparentColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.semi_transparent);
  }

  @Override
  public void unbind() {
    MissionDialogController target = this.target;
    // Clearing target first makes any repeated unbind fail on the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.progressDescription = null;
    target.missionTitle = null;
    target.missionDescription = null;
    target.missionInfo = null;
    target.missionProgressbarView = null;

    rootContainerView.setOnClickListener(null);
    rootContainerView = null;
    approveButtonView.setOnClickListener(null);
    approveButtonView = null;
  }
}
