/*
 * Relays each location from the driver location repository to the map's driver-location LiveData,
 * reading on the background dispatcher and publishing on the UI dispatcher.
 */
package drive.inride

import kotlinx.coroutines.withContext
import app.util.LocationConverters

class LocationChangesListener(private val viewModel: DriveViewModel) {
    suspend operator fun invoke() {
        withContext(viewModel.bgDispatcher()) {
            for (tap30Location in viewModel.driverLocationRepository.locationChangesUpdate) {
                // Each location is converted with LocationConverters and set one at a time.
                withContext(viewModel.uiDispatcher()) {
                    viewModel.driveMapDriverLocationLiveData
                        .setValue(LocationConverters.toTap30Location(tap30Location))
                }
            }
        }
    }
}
