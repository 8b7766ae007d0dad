/*
 * Uploads driver locations while the driver is offline, at the offline send frequency, by filling
 * in the interval, sendLocations and submitLocation hooks of LocationTrackerService. Two inputs
 * decide when tracking runs: app lifecycle updates set the foreground flag, and status updates
 * start or stop the tracker. Tracking starts only when the app is in the foreground and the driver
 * is offline, and a lifecycle update also requires an authenticated account. Going online stops
 * it.
 */
package app.location3

import android.location.Location
import app.account.AccountManager2
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DriverStatusStore
import app.drive.data.LocationSender
import app.location2.LocationRepository
import taxi.tap30.driver.core.entity.AppLifecyleState
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus

class OfflineLocationTracker(
    private val driverLocationRepository: LocationSender,
    private val driverStatusDataStore: DriverStatusStore,
    private val accountManager: AccountManager2,
    locationTrackerService: LocationRepository,
    developerSettingsRepository: DeveloperSettingsStore
) : LocationTrackerService(locationTrackerService, developerSettingsRepository, driverStatusDataStore) {

    /**
     * Set only by updateWithAppLifecycleState and read by updateWithStatus. It starts false, so an
     * Offline status that arrives before any lifecycle update does not start tracking.
     */
    private var foreground: Boolean = false

    private val isOffline get() = driverStatusDataStore.onlineStatus == DriverStatus.Offline

    /**
     * The getter reads the repository on each access, so a changed offline frequency takes effect
     * without rebuilding the tracker.
     */
    override val interval: Long
        get() = driverLocationRepository.sendOfflineFrequencyMillis

    override suspend fun sendLocations(locations: List<DriverLocation>) =
        driverLocationRepository.sendOfflineLocations(locations)

    override suspend fun submitLocation(location: Location) =
        driverLocationRepository.submitLocation(location)

    override fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online -> stop()
            DriverStatus.Offline -> if (foreground) start()
        }
    }

    fun updateWithAppLifecycleState(state: AppLifecyleState) {
        // Any state other than FOREGROUND clears the flag, so later Offline statuses will not
        // start tracking.
        foreground = state == AppLifecyleState.FOREGROUND
        if (foreground && isOffline && accountManager.isAuthenticated) {
            start()
        }
    }
}
