package app.drive3

import app.drive2.DriveRideService
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId
import usecase.UseCase

class CancelDriveRideUseCase(
    private val drivePollService: DriveRideService
) : UseCase<Pair<RideId, CancellationReason>, Drive>() {

    /**
     * Cancels one ride of the drive and returns the drive as it is polled afterwards.
     */
    override suspend fun execute(param: Pair<RideId, CancellationReason>): Drive {
        val (rideId, reason) = param
        return drivePollService.cancelDriveRide(rideId, reason)
    }

    suspend operator fun invoke(rideId: RideId, reasonCode: String): Result<Drive> =
        runCatching { execute(Pair(rideId, CancellationReason("", reasonCode))) }
}
