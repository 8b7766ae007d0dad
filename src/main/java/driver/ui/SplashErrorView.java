/*
 * Declares void navigation callbacks plus error states for the server connection, a user block
 * message and GPS, and a call to hide them.
 */
package driver.ui;

public interface SplashErrorView {
    void navigateToSplashScope();

    void navigateToPreRide();

    void navigateToSignUpView();

    void showServerConnectionError();

    void hideError();

    void showUserBlockError(String message);

    void showGpsError();
}
