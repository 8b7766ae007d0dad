/*
 * Declares void callbacks for the splash flow: a services check, state updates, navigation to
 * later screens, and showing a URL or a message.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.SplashState;

public interface SplashView {
    void checkGooglePlayServicesState();

    void updateState(SplashState splashState);

    void navigateToLogoutScreen();

    void navigateToPreRideScope();

    /**
     * Takes two Drive values, the same shape as MainNavigator.navigateToDrive, and both are
     * references that may be null.
     */
    void navigateToInRide(Drive currentDrive, Drive currentOffer);

    void navigateToEndOfTripPage(Drive ride, Drive currentOffer);

    void showBannedAppMessage(String message);

    void openUrlIntent(String url);

    void updateErrorMessage(String errorMessage);

    void dismissTac();
}
