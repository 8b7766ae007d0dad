/*
 * Polls the server for the driver's current drive while the driver is on an incomplete drive, and
 * publishes each pulled state. updateWithStatus turns driver status changes into start, stop or
 * restart; onStart launches the polling loop and onStop cancels it. Each tick fetches the driver
 * status, shows any proposal through handleDaltaTia, and passes the drive to applyDriveState,
 * which notifies listeners, stores the state, and then moves to the upcoming drive or goes idle.
 * The ride methods call the repositories, then either apply the result directly or wait through
 * forceNewDrive for a pull stamped with the latest lastPollTime.
 */
package app.drive.polling

import android.content.Context
import app.drive2.CoroutineComponent
import app.drive2.DriveRideService
import app.drive.data.DriveDataSource
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import app.drive.data.RideDataSource
import app.torlavia.DrivePulledListener
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import proposal.RideProposalShower
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DriverStatus.Offline
import taxi.tap30.driver.core.entity.DriverStatus.Online
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.isComplete

class DrivePollingMicroService(
    context: Context,
    private val sensitiveActions: ArrayList<DrivePulledListener>,
    private val driveRepository: DriveDataSource,
    private val driverRepository: DriverRepository,
    private val driverStatusDataStore: DriverStatusStore,
    private val rideRepository: RideDataSource,
    private val driveProposalStarter: RideProposalShower,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoroutineComponent(coroutineDispatcher), DriveRideService {
    /**
     * Read once at construction, so a later change in the repository does not affect a running
     * ticker.
     */
    private var ridePollingFrequencyMillis: Long = driveRepository.getDrivePollingFrequencyMillis()
    /**
     * Conflated, so it holds only the latest (poll time, drive) pair, and a new subscriber in
     * forceNewDrive first receives that latest pair.
     */
    private val driveChannel = ConflatedBroadcastChannel<Pair<Long, Drive>>()
    /**
     * Read by polling and by every ride method, so a Driving status must arrive first; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var currentCurrentDriveState: CurrentDriveState
    private var status: DriverStatus? = null
    private var pollingJob: Job? = null

    /**
     * Stamp that ties pulled drives to the moment polling was last reset; each tick captures it,
     * and nowTime advances it.
     */
    private val lastPollTime = AtomicLong(System.currentTimeMillis())

    private val context: Context = context

    override fun create() {
        super.create()
    }

    override fun onStart() {
        pollDrive()
    }

    override fun onStop() {
        // Advances the stamp so that drives from ticks started before this stop no longer match
        // what forceNewDrive waits for.
        nowTime()
        pollingJob?.cancel()
        driveRepository.clearActiveTrip()
        Logger.e("drive-polling stopped.")
    }

    override fun updateWithStatus(status: DriverStatus) {
        // A status equal to the last one is ignored, so repeating Driving with the same state does
        // not restart polling.
        if (status == this.status) {
            return
        }

        this.status = status
        when (status) {
            is Offline -> {
                stop()
            }
            is Online -> {
                when (status) {
                    is Online.Idle -> stop()
                    is Online.Driving -> {
                        // True only when an earlier drive state exists and the new drive has a
                        // different id, for example moving from drive A to drive B.
                        val needToResume = ::currentCurrentDriveState.isInitialized
                                && status.currentDriveState.drive.id != currentCurrentDriveState.drive.id

                        this.currentCurrentDriveState = status.currentDriveState

                        if (currentCurrentDriveState.drive.isDriveIncomplete()) {
                            if (needToResume) {
                                restart()
                            } else {
                                start()
                            }
                        } else {
                            stop()
                        }
                    }
                }
            }
        }
    }

    /**
     * With offset 0 and frequency 5000, ticks are emitted at 0, 5000, 10000 ms and so on until the
     * scope is no longer active.
     */
    private fun ticker(pollingFrequency: Long, offset: Long) = flow {
        delay(offset)
        while (isActive) {
            emit(Unit)
            delay(pollingFrequency)
        }
    }

    private fun pollDrive() {
        pollingJob?.cancel()

        pollingJob = launch {
            ticker(ridePollingFrequencyMillis, 0)
                .flatMapMerge {
                    // The stamp is captured when the tick fires, not when the response arrives, so
                    // a slow request still carries the time of its own tick.
                    val currentPolledTime = lastPollTime.get()
                    flow<Triple<CurrentDriveState, DaltaTia?, Long>?> {
                        // A failed request is logged and becomes null, which filterNotNull drops,
                        // so one failure does not end the polling loop.
                        val currentDriveStatus = kotlin.runCatching {
                            driverRepository.getCurrentDriverStatus(currentCurrentDriveState.drive.id)
                        }
                            .getOrElse { it.printStackTrace(); null }

                        if (currentDriveStatus == null || currentDriveStatus.drive == null) {
                            emit(null)
                        } else {
                            emit(
                                Triple(
                                    CurrentDriveState(
                                        currentDriveStatus.drive!!,
                                        currentDriveStatus.upcomingDrive
                                    ),
                                    currentDriveStatus.proposal,
                                    currentPolledTime
                                )
                            )
                        }
                    }
                }
                .filter { isRunning }
                .filterNotNull()
                .collect { (currentRideState, daltaTia, pollTime) ->
                    handleDaltaTia(daltaTia)

                    applyDriveState(
                        currentRideState,
                        pollTime
                    )
                }
        }
    }


    private fun nowTime(): Long {
        lastPollTime.set(System.currentTimeMillis())

        return lastPollTime.get()
    }

    private fun handleDaltaTia(daltaTia: DaltaTia?) {
        // Runs in its own coroutine, and any failure is swallowed by runCatching, so showing a
        // proposal never blocks or breaks applying the drive.
        launch {
            kotlin.runCatching {
                daltaTia?.let {
                    driveProposalStarter.showDaltaTia(it)
                }
            }
        }
    }

    private fun applyDriveState(
        newState: CurrentDriveState,
        pollTime: Long
    ) {
        // Listeners must run before publishDriveState, because that call replaces
        // currentCurrentDriveState and the old drive would be lost.
        sensitiveActions.forEach {
            it.onNewDrivePulled(
                newDrive = newState.drive,
                oldDrive = currentCurrentDriveState.drive,
                context = this.context
            )
        }

        publishDriveState(newState, pollTime)

        if (newState.drive.isDriveIncomplete()) {
            return
        }

        val upcomingDrive = newState.upcomingDrive
        // When the finished drive has an incomplete upcoming drive, that drive becomes current and
        // is published with the same poll time; otherwise the driver is set to Idle and polling
        // stops.
        if (upcomingDrive != null && upcomingDrive.isDriveIncomplete()) {
            publishDriveState(CurrentDriveState(upcomingDrive, null), pollTime)
        } else {
            driverStatusDataStore.updateStatus(Online.Idle)
            stop()
        }
    }

    private fun publishDriveState(
        newState: CurrentDriveState,
        pollTime: Long
    ) {
        currentCurrentDriveState = newState
        driveRepository.updateCurrentDriveState(newState)
        // Uses a non-suspending offer, so publishing never waits for forceNewDrive subscribers.
        driveChannel.offer(Pair(pollTime, newState.drive))
        driverStatusDataStore.updateStatus(Online.Driving(newState))
    }

    private fun Drive.isDriveIncomplete() = !this.isComplete()

    // Restarts polling and waits for the drive pulled after the latest poll time
    private suspend fun forceNewDrive(): Drive {
        restart()
        // Skips pairs whose stamp differs from the current lastPollTime and suspends until a pull
        // carrying that stamp arrives.
        return driveChannel
            .asFlow()
            .first { it.first == lastPollTime.get() }
            .second
    }

    override suspend fun rateDriveRide(rideId: RideId, driverRideRating: Int): Drive {
        rideRepository.rateRide(rideId.id, driverRideRating)
        // Only the matching ride is marked as rated in the local copy; the server is not polled
        // again for this change.
        val newDrive = currentCurrentDriveState.drive.copy(rides = currentCurrentDriveState.drive.rides.map {
            if (it.id == rideId) it.copy(isPassengerRated = true) else it
        })

        applyDriveState(
            currentCurrentDriveState.copy(drive = newDrive),
            nowTime()
        )
        return newDrive
    }

    override suspend fun cancelDriveRide(
        rideId: RideId,
        cancellationReason: CancellationReason
    ): Drive {
        rideRepository.cancelRide(rideId.id, cancellationReason)
        return forceNewDrive()
    }

    override suspend fun updateDriveRideStatus(
        rideId: RideId,
        status: RideStatus,
        location: DriverLocation
    ): Drive {
        val drive = rideRepository.updateRideStatus(rideId.id, status, location)
        applyDriveState(currentCurrentDriveState.copy(drive = drive), nowTime())
        // Offers the returned drive again with the current stamp, so the channel ends with this
        // drive even if applyDriveState has just published an upcoming drive instead.
        driveChannel.offer(
            Pair(
                lastPollTime.get(),
                drive
            )
        )
        return drive
    }

    override suspend fun cancelDrive(driveId: String, cancellationReason: CancellationReason) {
        driveRepository.cancelDrive(driveId, cancellationReason)
        // The drive returned after the cancel is discarded; the call only suspends until polling
        // delivers a new state.
        forceNewDrive()
    }

}
