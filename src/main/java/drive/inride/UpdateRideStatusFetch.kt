/*
 * Executes updateRideStatus with the action's ride id and status as a pair and returns the updated
 * Drive.
 */
package drive.inride

import taxi.tap30.driver.core.entity.Drive

class UpdateRideStatusFetch(private val action: UpdateRideStatusAction) {
    suspend operator fun invoke(): Drive {
        return action.viewModel.updateRideStatus.execute(Pair(action.rideId, action.status))
    }
}
