/*
 * Declares void callbacks for page navigation, an alert that takes a DriverMessage, a mode switch
 * and count updates.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.DriverMessage;

public interface ScoreNavigationView {
    void navigateToScorePage(boolean shouldRideSeenFirst);

    void navigateToHomePage();

    void showLowRatedDriverAlertDialog(DriverMessage driverMessage);

    void setNegativeCreditMode();

    void updateUnSeenTicketCount(int unSeenTickets);

    /**
     * The only count update here that carries a boolean alongside the number.
     */
    void updateMessageCount(int unreadMessageCount, boolean isActiveFlow);

    void updateActiveAdventuresCount(int i);
}
