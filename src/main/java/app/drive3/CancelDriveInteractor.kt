package app.drive3

import app.drive2.DriveRideService
import usecase.UseCase
import kotlin.Pair
import taxi.tap30.driver.core.entity.CancellationReason

class CancelDriveInteractor(private val drivePollService: DriveRideService) :
    UseCase<Pair<String, CancellationReason>, Unit>() {

    /**
     * The reason is passed unchanged, with the drive id, to cancelDrive.
     */
    override suspend fun execute(input: Pair<String, CancellationReason>) {
        val (driveId, reason) = input
        drivePollService.cancelDrive(driveId, reason)
    }
}
