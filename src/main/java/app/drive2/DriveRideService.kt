/*
 * Declares the operations on the rides of a drive. cancelDriveRide, rateDriveRide and
 * updateDriveRideStatus suspend and return the updated Drive, cancelDrive suspends with no result,
 * and create, destroy, stop and updateWithStatus are plain calls.
 */
package app.drive2

import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

interface DriveRideService {
    suspend fun cancelDrive(driveId: String, cancellationReason: CancellationReason)

    /**
     * Ride-level calls identify the ride by its RideId, while cancelDrive takes a String driveId.
     */
    suspend fun cancelDriveRide(rideId: RideId, cancellationReason: CancellationReason): Drive

    fun create()

    fun destroy()

    suspend fun rateDriveRide(rideId: RideId, rate: Int): Drive

    fun stop()

    /**
     * The driver's location travels with each ride status change.
     */
    suspend fun updateDriveRideStatus(rideId: RideId, rideStatus: RideStatus, driverLocation: DriverLocation): Drive

    fun updateWithStatus(driverStatus: DriverStatus)
}
