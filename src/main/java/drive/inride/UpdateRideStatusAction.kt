/*
 * Sends a ride status change on the background dispatcher, reports the outcome through
 * updateRideStatusLiveData and passes the returned drive to handleDriveUpdate.
 */
package drive.inride

import app.paging.Failed
import app.paging.Loaded
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

class UpdateRideStatusAction(
    val viewModel: DriveViewModel,
    val rideId: RideId,
    val status: RideStatus
) {
    suspend operator fun invoke() {
        // No Loading value is published before the call, unlike in PassengerNoShowAction.
        runCatching {
            withContext(viewModel.bgDispatcher()) {
                UpdateRideStatusFetch(this@UpdateRideStatusAction).invoke()
            }
        }.onSuccess {
            // Loaded is set before handleDriveUpdate runs, so observers see success first.
            viewModel.updateRideStatusLiveData.value = Loaded(Unit)
            viewModel.handleDriveUpdate(it)
        }.onFailure {
            // On failure the throwable and its errorParser result go into Failed, and the drive
            // state is not updated.
            viewModel.updateRideStatusLiveData.value = Failed(it, viewModel.errorParser.parse(it))
            it.printStackTrace()
        }
    }
}
