/*
 * Uploads driver locations while the driver is online, at sendFrequencyMillis, by filling in the
 * LocationTrackerService hooks. It mirrors OfflineLocationTracker: an Online status starts
 * tracking and Offline stops it, with no check on the app lifecycle.
 */
package app.location3

import android.location.Location
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DriverStatusStore
import app.drive.data.LocationSender
import app.location2.LocationRepository
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus

class OnlineLocationTracker(
    private val driverLocationRepository: LocationSender,
    private val driverStatusDataStore: DriverStatusStore,
    locationTrackerService: LocationRepository,
    developerSettingsRepository: DeveloperSettingsStore
) : LocationTrackerService(locationTrackerService, developerSettingsRepository, driverStatusDataStore) {

    /**
     * Read once at construction, so later changes to sendFrequencyMillis are not picked up.
     */
    override val interval: Long = driverLocationRepository.sendFrequencyMillis

    override suspend fun sendLocations(locations: List<DriverLocation>) {
        // The method returns without sending while the status is still loading or is not Online.
        // For example, a batch that arrives after the status turns Offline but before stop() runs
        // is not sent.
        if (!driverStatusDataStore.isLoadingOnlineStatus() && driverStatusDataStore.onlineStatus is DriverStatus.Online) {
            driverLocationRepository.send(locations)
        }
    }

    override suspend fun submitLocation(location: Location) {
        driverLocationRepository.submitLocation(location)
    }

    override fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online -> start()
            DriverStatus.Offline -> stop()
        }
    }
}
