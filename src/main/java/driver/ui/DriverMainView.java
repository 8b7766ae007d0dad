/*
 * Declares void callbacks for feature flags, profile and car details, navigation, ringtone change,
 * restart, errors and the loyalty section.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.EnabledFeatures;

public interface DriverMainView {

    void handleDisabledFeatures(EnabledFeatures enabledFeatures);

    void showDriverInfo(taxi.tap30.driver.core.entity.Profile driverInfo);

    void navigateToTripHistory();

    void showAdditionalInfo(taxi.tap30.driver.core.entity.Car currentCar);

    void restartApplication();

    void showUserInfo(String phoneNumber);

    void navigateToTutorial();

    void changeRingtone();

    void onError(String message);

    void hideSwipeLoading();

    void showLoyaltyAlert();

    /**
     * A single boolean covers both loading states here, while the loyalty section uses separate
     * show and hide calls.
     */
    void showLoyaltyLoading(boolean enable);

    void navigateToLoyalty();

    /**
     * The link is a plain String, and this signature enforces no format on it.
     */
    void navigateToTelegramChannel(String coachingLink);

    void hideLoyaltySection();

    void showLoyaltySection();
}
