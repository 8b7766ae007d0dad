/*
 * Implements the ride data source by passing each call to the ride API, using FaqMapper to turn
 * domain values into request DTOs and DtoMapper to turn responses into domain entities. The last
 * active ride id is the one value kept locally, in an integer preference. Suspend methods return
 * results directly, while history lists and lookups by id stay as Rx Singles that are mapped when
 * subscribed.
 */
package app.repository

import app.drive.data.RideDataSource
import app.locale.DtoMapper
import app.locale.FaqMapper
import core.prefs.AppPreferences
import io.reactivex.Single
import taxi.tap30.api.RideApi
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideStatus

class RideRepositoryImp(private val api: RideApi) :
    RideDataSource {

    /**
     * Defaults to -1, so getLastActiveRideId yields -1 until updateLastActiveRideId stores an id.
     */
    private val lastActiveRideIdPref = AppPreferences.intPref("last_active_ride_id", -1)
    private var lastActiveRideId: Int by lastActiveRideIdPref

    /**
     * Single.just reads the preference when this method runs, so a Single created earlier does not
     * see a later update.
     */
    override fun getLastActiveRideId(): Single<Int> =
        Single.just(lastActiveRideId)

    override suspend fun updateLastActiveRideId(rideId: Int) {
        lastActiveRideId = rideId
    }

    override suspend fun cancelRide(rideId: Int, reason: CancellationReason) {
        api.cancelRide(rideId, FaqMapper.mapToCancelRideRequestDto(reason))
    }

    override suspend fun updateRideStatus(
        rideId: Int,
        rideStatus: RideStatus,
        location: DriverLocation
    ): Drive {
        val requestDto = FaqMapper.mapToUpdateRideStatusRequestDto(rideStatus, location)
        val responseDto = api.updateRideStatus(rideId, requestDto)
        // Only the drive inside the response data is mapped.
        return DtoMapper.mapToDrive(responseDto.data.drive)
    }

    override suspend fun rateRide(id: Int, rate: Int) {
        api.rateRide(id, FaqMapper.mapToRateRideRequestDto(rate))
    }

    override fun getRideHistory(limit: Int, offset: Int): Single<List<RideHistory>> {
        return api.fetchRideHistory(limit, offset).map {
            // Fills a new ArrayList in the API's order, so an empty rides list gives an empty
            // result.
            it.data.rides.mapTo(ArrayList<RideHistory>()) { ride ->
                DtoMapper.toRideHistory(ride)
            }
        }
    }

    override fun getRideHistoryById(rideId: Int): Single<RideHistory> {
        return api.getRideHistoryById(rideId).map {
            DtoMapper.toRideHistory(it.data.ride)
        }
    }

    override suspend fun getRideHistoryDetails(rideId: Int): RideHistory {
        return api.getRideHistoryDetails(rideId).data.ride.let { DtoMapper.toRideHistory(it) }
    }
}
