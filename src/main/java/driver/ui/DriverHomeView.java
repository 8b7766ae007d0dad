/*
 * Declares the largest set of void callbacks in this package, covering location, online status,
 * unread counts, background payment, mock location, heatmap, favourite destinations, credit errors
 * and loyalty. Every method returns void, so data flows only into the implementer; the one way
 * back is the block passed to activateMockLocation.
 */
package driver.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cartography.LatLng2;
import taxi.tap30.driver.core.entity.DriverBackgroundInfo;
import taxi.tap30.driver.core.entity.DriverMessage;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.FavoriteDestination;
import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.Location;

public interface DriverHomeView {
    void updateMyLocationPosition(Location location);

    void centralizeDriverLocationOnMap(Location location);


    void showUnreadMessagesNotif(int unreadMessagesCount);

    void showNetworkError();

    void showError(String errorMessage);

    void toggleDriverStatusLoading(boolean toggle);

    void updateDriverOnlineStatus(DriverStatus driverStatus);

    void navigateToMyLocationPosition(Location location);

    void revertOnlineStatus();

    void showGoOfflineConfirmation(DriverMessage driverMessage);

    void showBackgroundCheckAlert(DriverBackgroundInfo driverBackgroundInfo);

    void showUnreadVideoCount(int unreadVideosCount);

    void updateBackgroundPaymentLoading(boolean b);

    void showBackgroundPaymentFailure(String message);

    void showBackgroundTrollIsPaidMessage();

    void updateMyLocationButtonState(DriverStatus driverStatus);

    void showDriverDevLocation(float floatExtra, float floatExtra1);

    void checkSystemAlertPermission();

    /**
     * The block is a Kotlin Function1 from LatLng2 to Unit, so a Java caller passes a lambda that
     * returns Unit.INSTANCE; transitionDuration is a plain int whose unit is not fixed here.
     */
    void activateMockLocation(boolean activate, int transitionDuration, Function1<? super LatLng2, Unit> block);

    void toggleShowShouldPickMockLocation(boolean shouldShow);

    void showHeatmap(Heatmap heatmap);

    /**
     * Both timestamps are boxed Long and may be null, so implementers must check them before
     * unboxing.
     */
    void showActiveFavoriteDestination(Long startTimestamp, Long endTimestamp, FavoriteDestination favoriteDestination);

    void showPickFavoriteDestination();

    void hideActiveFavoriteDestination();

    void hidePickFavoriteDestination();

    void showNegativeCreditError(String message);

    void showInboxSection();

    void showLoyaltyAlert();

    void hideLoyaltyAlert();
}
