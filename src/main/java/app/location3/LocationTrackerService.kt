package app.location3

import android.location.Location
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DriverStatusStore
import app.driver.diagnostics.DriverLogKeys.DebugPrefs
import app.drive2.CoroutineComponent
import app.location2.LocationRepository
import app.util.LocationConverters
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the current location of the driver, based on device location.
 * Supports mock locations for developing purposes.
 * - Device locations are polled with the period given by [interval] and used while no mock location is configured;
 *   mock locations are used while one is configured.
 * - Every used location is passed to [submitLocation] and stored in a queue.
 * - The accumulated locations queue is emptied in intervals defined by [interval], using [sendLocations].
 */
abstract class LocationTrackerService(
    private val locationTrackerService: LocationRepository,
    private val developerSettingsRepository: DeveloperSettingsStore,
    private val driverStatusDataStore: DriverStatusStore
) : CoroutineComponent() {
    private var locationPollerJob: Job? = null

    fun mockLocations(): Flow<DriverLocation> = callbackFlow {
        isClosedForSend
        // Emits nothing; stays open until the collector is cancelled.
        awaitClose()
    }

    override fun create() {
        super.create()
        launch {
            // Runs for the component's lifetime, independent of start and stop.
            driverStatusDataStore.driverStatus.collect(::updateWithStatus)
        }
    }

    override fun onStart() {
        DebugPrefs.debugLastLocationServiceStatus = "ON_START"
        // Cancel any previous poller so a repeated start never runs two sets of collectors.
        locationPollerJob?.cancel()
        DebugPrefs.debugLastLocationServiceStartTime = System.currentTimeMillis()

        locationPollerJob = launch {
            try {
                // Two collectors add to this list while the sender snapshots and clears it, so a
                // thread-safe list keeps those calls from failing on concurrent modification.
                val accumulatedLocations = CopyOnWriteArrayList<DriverLocation>()

                launch {
                    locationTrackerService.locations(interval).collect {
                        // A failing conversion or submit drops only this location and keeps the
                        // collector running.
                        runCatching {
                            if (!developerSettingsRepository.isMockLocationConfigured()) {
                                synchronized(accumulatedLocations) { accumulatedLocations.add(it) }
                                val location = LocationConverters.toGoogleLocation(it.tap30Location)
                                submitLocation(location)
                            }
                        }
                    }
                }

                launch {
                    mockLocations().collect {
                        runCatching {
                            // The setting is read per location, so toggling it switches sources at
                            // the next emission without a restart; only one source feeds the queue
                            // at a time.
                            if (developerSettingsRepository.isMockLocationConfigured()) {
                                synchronized(accumulatedLocations) { accumulatedLocations.add(it) }
                                val location = LocationConverters.toGoogleLocation(it.tap30Location)
                                submitLocation(location)
                            }
                        }
                    }
                }

                launch {
                    // Ends once onStop or a later onStart cancels the poller.
                    while (isActive) {
                        runCatching {
                            delay(interval)
                            // Snapshot before clearing so the send works on a fixed batch, e.g.
                            // with interval 5000 each batch holds about five seconds of locations.
                            val locationList = synchronized(accumulatedLocations) {
                                accumulatedLocations.toList().also { accumulatedLocations.clear() }
                            }

                            if (locationList.isNotEmpty()) {
                                try {
                                    // Sending runs in its own child so a slow send does not hold
                                    // back the next tick.
                                    launch {
                                        runCatching {
                                            sendLocations(locationList)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Setting up the collectors failed: wait a moment, then restart the component.
                delay(5000)
                restart()
            }
        }
    }

    override fun onStop() {
        DebugPrefs.debugLastLocationServiceEndTime = System.currentTimeMillis()
        DebugPrefs.debugLastLocationServiceStatus = "STOPPED"
        locationPollerJob?.cancel()
    }

    /**
     * Milliseconds, as passed to delay.
     */
    abstract val interval: Long

    abstract fun updateWithStatus(driverStatus: DriverStatus)

    abstract suspend fun sendLocations(locations: List<DriverLocation>)

    /**
     * Submits a single location for current location tracking.
     */
    abstract suspend fun submitLocation(location: Location)
}
