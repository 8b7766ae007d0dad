/*
 * Binds LoyaltyRegisterController's text views, progress bar and join button from the inflated
 * layout, and routes taps on the join button and the back image to the controller's handlers. The
 * back image is looked up only for its click, so the controller gets no field for it, but its view
 * is still kept here so unbind can remove the listener. Unbind clears the five view fields and
 * both listeners, and a second call throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class LoyaltyRegisterController_ViewBinding implements Unbinder {
  public LoyaltyRegisterController target;

  public View joinButtonView;

  public View backButtonView;

  @UiThread
  public LoyaltyRegisterController_ViewBinding(final LoyaltyRegisterController target, View source) {
    this.target = target;

    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltyregister_subtitle, "field 'subtitleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltyregister_content, "field 'contentTextView'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_loyaltyregister_loading, "field 'progressbar'", ProgressBar.class);
    target.joinButtonText = Utils.findRequiredViewAsType(source, R.id.textview_loyaltyregister_joinbutton, "field 'joinButtonText'", TextView.class);
    View view;
    // The view behind this id must be a ConstraintLayout, or castView fails at bind time.
    view = Utils.findRequiredView(source, R.id.linearlyout_loyaltyregister_joinbutton, "field 'joinButton' and method 'onJoinButtonClicked'");
    target.joinButton = Utils.castView(view, R.id.linearlyout_loyaltyregister_joinbutton, "field 'joinButton'", ConstraintLayout.class);
    joinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinButtonClicked();
      }
    });
    // Only a method is bound here, so a missing view is reported against onBackButtonClicked
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.imageview_loyaltyregister_back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyRegisterController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;
    target.contentTextView = null;
    target.progressbar = null;
    target.joinButtonText = null;
    target.joinButton = null;

    // Both listeners capture target; detaching them lets the views be released without holding on
    // to the controller.
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
