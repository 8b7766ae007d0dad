/*
 * Merges two location sources into one flow, with fallback after the primary goes quiet. One
 * coroutine collects the primary stream into a shared list and records when the last fix arrived.
 * A second coroutine empties that list under its lock each interval and emits the entries, or
 * starts a one-shot secondary lookup after a long silence. Each new primary fix cancels any
 * pending secondary lookup.
 */
package app.location2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.DriverLocation

/**
 * When primary location tracker fails to track location in timeOurMillis, secondary tracker will be used
 *
 * */
class MultiLocationTracker(
    private val primaryLocationTracker: LocationRepository,
    private val secondaryLocationTracker: LocationRepository
) : LocationRepository {

    /**
     * Silence threshold in milliseconds, compared against time since the last primary fix; with
     * 10_000, fallback waits for an empty tick more than 10 s after it.
     */
    var timeOurMillis = 10_000L
    /**
     * Single reads go only to the primary tracker, with no fallback.
     */
    override suspend fun getLocation(): DriverLocation {
        return primaryLocationTracker.getLocation()
    }

    override fun locations(intervalMillis: Long): Flow<DriverLocation> = channelFlow {
        val latestLocations = arrayListOf<DriverLocation>()

        // Set at flow start, so fallback still waits timeOurMillis even if the primary never
        // emits.
        var latestReceivedLocation = System.currentTimeMillis()
        var secondaryLocationJob: Job? = null

        val primaryJob = launch {
            primaryLocationTracker.locations(intervalMillis).collect {
                synchronized(latestLocations) { latestLocations.add(it) }
                latestReceivedLocation = System.currentTimeMillis()

                secondaryLocationJob?.cancel()
            }

        }
        launch {
            while (isActive) {
                val sendingLocations =
                    synchronized(latestLocations) { latestLocations.toList().also { latestLocations.clear() } }

                // Fallback runs only when nothing arrived this tick. A secondary lookup still in
                // progress is left to finish rather than restarted.
                if (sendingLocations.isNotEmpty())
                    sendingLocations.forEach { sendBlocking(it) }
                else if (System.currentTimeMillis() - latestReceivedLocation > timeOurMillis && secondaryLocationJob?.isActive != true) {
                    secondaryLocationJob?.cancel()
                    secondaryLocationJob = launch {
                        // A failed secondary lookup is dropped; a later empty tick can start
                        // another.
                        runCatching {
                            sendBlocking(secondaryLocationTracker.getLocation())
                        }
                    }
                }

                delay(intervalMillis)
            }

        }

        // Closing the flow cancels both the primary collector and any pending lookup.
        awaitClose {
            secondaryLocationJob?.cancel()
            primaryJob.cancel()
        }
    }
}
