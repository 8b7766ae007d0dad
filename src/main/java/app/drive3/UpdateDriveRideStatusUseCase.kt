package app.drive3

import app.drive.data.LocationSender
import app.drive2.DriveRideService
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus
import usecase.UseCase

class UpdateDriveRideStatusUseCase(
    private val drivePollService: DriveRideService,
    private val driverLocationRepository: LocationSender
) : UseCase<Pair<RideId, RideStatus>, Drive>() {

    /**
     * Sends the new status of the ride with the driver's last known location and returns the
     * drive the server answers with.
     */
    override suspend fun execute(param: Pair<RideId, RideStatus>): Drive {
        val (rideId, status) = param
        return drivePollService.updateDriveRideStatus(rideId, status, driverLocationRepository.getCachedLocation())
    }

    suspend operator fun invoke(rideId: RideId, status: RideStatus): Result<Drive> =
        runCatching { execute(Pair(rideId, status)) }
}
