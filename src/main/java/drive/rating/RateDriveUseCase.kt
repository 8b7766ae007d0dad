package drive.rating

import app.drive2.DriveRideService
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId
import usecase.UseCase

class RateDriveUseCase(
    private val drivePollService: DriveRideService
) : UseCase<RateDriveUseCase.RateDriveRideParams, Drive>() {

    /**
     * Returns the Drive the service yields after rating. Exceptions from the service are not
     * caught here.
     */
    override suspend fun execute(param: RateDriveRideParams): Drive {
        return drivePollService.rateDriveRide(
            param.rideId,
            param.driverRideRating.value
        )
    }

    /**
     * Parameters for [RateDriveUseCase]
     *
     * @property rideId identifier of a ride
     * @property driverRideRating a rating for the ride provided by driver
     */
    data class RateDriveRideParams(
        val rideId: RideId,
        val driveId: String,
        val driverRideRating: RideRate
    )
}
