/*
 * Drives phone-number sign-in for a View. signInPhoneNumber_j4mElXg puts the view into a loading
 * state, wraps the number in a PhoneNumber and runs the login use case. On completion it opens the
 * verification page with the same number, and on failure it shows a message produced by the error
 * parser. View calls here are made directly on getView() and are skipped when no view is attached.
 */
package app.presenter;

import core.errors.ThrowableParser;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.usecase.LoginUseCase;
import core.mvp.BasePresenter;
import taxi.tap30.driver.core.entity.PhoneNumber;

public final class PhoneSignInPresenter extends BasePresenter<PhoneSignInPresenter.View> {
  public final LoginUseCase login;

  public final ThrowableParser errorParser;

  public PhoneSignInPresenter(LoginUseCase login,
      ThrowableParser errorParser) {
    super();
    Intrinsics.checkParameterIsNotNull(login, "login");
    Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
    this.login = login;
    this.errorParser = errorParser;
  }

  public final LoginUseCase getLogin() {
    return login;
  }

  public final ThrowableParser getErrorParser() {
    return errorParser;
  }

  /**
   * Sign in the passed phoneNumber.
   */
  public final void signInPhoneNumber_j4mElXg(java.lang.String phoneNumber) {
    // Loading is shown and any earlier error hidden before subscribing, so a repeated attempt
    // clears the previous message first.
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    PhoneSignInPresenter.View view = getView();
    if (view != null) {
      view.showLoading();
      view.hideError();
    }
    addSubscription(login.execute(new PhoneNumber(phoneNumber)).subscribe(new Action() {
          @java.lang.Override()
          public final void run() {
            PhoneSignInPresenter.View view = PhoneSignInPresenter.this.getView();
            if (view != null) {
              view.hideError();
              view.hideLoading();
              // The original string, not the PhoneNumber wrapper, is passed on to the verification
              // page.
              view.openVerificationPage(phoneNumber);
            }
          }
        }, new Consumer<java.lang.Throwable>() {
          @java.lang.Override()
          public final void accept(java.lang.Throwable it) {
            PhoneSignInPresenter.View view = PhoneSignInPresenter.this.getView();
            if (view != null) {
              view.hideLoading();
              view.showError(PhoneSignInPresenter.this.getErrorParser().parse(it));
            }
          }
        }));
  }

  /**
   * Screen contract this presenter drives. Loading and error visibility are toggled as pairs
   * around each login attempt.
   */
  public static interface View {

    public abstract void hideError();

    public abstract void hideLoading();

    public abstract void openVerificationPage(java.lang.String phoneNumber);

    public abstract void restartApp();

    public abstract void showError(java.lang.String message);

    public abstract void showLoading();
  }
}
