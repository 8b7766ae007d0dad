/*
 * Binds a SplashScreen's Lottie animation view, error text and retry text, and routes retry taps
 * through a debounced listener to onRetryClicked. unbind nulls the three fields, detaches the
 * listener from the retry view and fails on a second call.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import app.driver.resources.generated.R;

public final class SplashScreen_ViewBinding implements Unbinder {
  public SplashScreen target;

  public View retryClickView;

  @UiThread
  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    target.splashAnimation = Utils.findRequiredViewAsType(source, R.id.splashAnimationView, "field 'splashAnimation'", LottieAnimationView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.textview_splash_error, "field 'errorTextView'", TextView.class);
    View view;
    // The retry text is both a field and the click target. It is found once, cast to TextView for
    // the field, and kept in retryClickView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.textview_splash_retry, "field 'retryTextView' and method 'onRetryClicked'");
    target.retryTextView = Utils.castView(view, R.id.textview_splash_retry, "field 'retryTextView'", TextView.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAnimation = null;
    target.errorTextView = null;
    target.retryTextView = null;

    // Removing the listener drops its captured reference to the screen.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
