/*
 * Contract for ride data: history lists and details, the last active ride id, status updates sent
 * with the driver's location, rating and cancellation, all keyed by integer ride ids.
 */
package app.drive.data

import io.reactivex.Single
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideStatus

interface RideDataSource {

    suspend fun getRideHistoryDetails(rideId: Int): RideHistory

    fun getLastActiveRideId(): Single<Int>

    suspend fun updateLastActiveRideId(rideId: Int)

    /**
     * Offset has no default, so it must be passed by name when limit is left at 10.
     */
    fun getRideHistory(limit: Int = 10, offset: Int): Single<List<RideHistory>>

    fun getRideHistoryById(id: Int): Single<RideHistory>

    suspend fun updateRideStatus(id: Int, status: RideStatus, driverLocation: DriverLocation): Drive

    suspend fun rateRide(ride: Int, rating: Int)

    suspend fun cancelRide(ride: Int, reason: CancellationReason)
}
