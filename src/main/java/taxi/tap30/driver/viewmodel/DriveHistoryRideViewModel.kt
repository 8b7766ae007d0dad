/*
 * Pairs a ride from drive history with its displayed trip number.
 */
package taxi.tap30.driver.viewmodel

import taxi.tap30.driver.core.entity.DriveHistoryRide

data class DriveHistoryRideViewModel(val tripNumber: String, val driveHistoryRide: DriveHistoryRide)
