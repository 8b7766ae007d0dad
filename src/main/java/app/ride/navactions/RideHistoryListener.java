/*
 * Callback that receives a RideHistory through onControllerPopped; implementations decide what to
 * do with it.
 */
package app.ride.navactions;

import taxi.tap30.driver.core.entity.RideHistory;

public interface RideHistoryListener {
   void onControllerPopped(RideHistory rideHistory);
}
