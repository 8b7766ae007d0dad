/*
 * Cancels the current drive's active ride through cancelDriveRide with the
 * PASSENGER_DID_NOT_SHOW_UP reason and returns the resulting Drive.
 */
package drive.inride

import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive

class PassengerNoShowFetch(private val action: PassengerNoShowAction) {
    suspend operator fun invoke(): Drive? {
        // With no active ride nothing is cancelled and null is returned.
        val activeRideId = action.viewModel.currentState.drive.activeRideId ?: return null

        return action.viewModel.cancelDriveRide.execute(
            Pair(
                activeRideId,
                CancellationReason("", "PASSENGER_DID_NOT_SHOW_UP")
            )
        )
    }
}
