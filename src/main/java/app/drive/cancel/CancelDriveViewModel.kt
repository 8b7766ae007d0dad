/*
 * A cancel-drive screen's state is held here: it loads cancellation reasons for one drive, watches
 * the current-drives stream for that drive ending, and submits a cancellation. onCreate starts the
 * reason load and the stream watch. Each action moves its own Resource field through Loading2 to
 * Loaded or Failed, and both the stream and a successful cancel set isDriveCompleted. Repository
 * and interactor calls run on the background dispatcher, and results are applied as state copies.
 */
package app.drive.cancel

import app.viewmodel.StatefulViewModel
import core.errors.ThrowableParser
import app.drive.data.DriveDataSource
import app.drive3.CancelDriveInteractor
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading2
import app.paging.Resource
import app.paging.ResourceIdle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveStatus

internal class CancelDriveViewModel(
    private val drive: Drive,
    private val cancelDrive: CancelDriveInteractor,
    private val errorParser: ThrowableParser,
    private val driveRepository: DriveDataSource
) : StatefulViewModel<CancelDriveViewModel.CancelDriveViewState>(
    initialState = CancelDriveViewState(
        cancellationReasons = ResourceIdle,
        isDriveCompleted = false,
        cancelState = ResourceIdle
    )
) {

    /**
     * Holds the single stream collector, so calling listenToRideChanges again replaces it instead
     * of adding another.
     */
    private var collectJob: Job? = null

    private var latestDrive: Drive? = null

    private var latestUpcomingDrive: Drive? = null

    fun getDriveCancellationReasons() {
        launch {
            // Load cancellation reasons
            applyState { copy(cancellationReasons = Loading2) }
            // runCatching runs inside the background context and hands back a Result, so the
            // onSuccess and onFailure state updates run in launch's own context.
            withContext(bgDispatcher()) {
                runCatching {
                    driveRepository.getCancellationReasons(drive.id)
                }
            }
                .onSuccess { reasons -> applyState { copy(cancellationReasons = Loaded(reasons)) } }
                .onFailure { error ->
                    applyState {
                        // Failed keeps both the raw throwable and the parser's output for the same
                        // error.
                        copy(
                            cancellationReasons = Failed(
                                error,
                                errorParser.parse(error)
                            )
                        )
                    }
                    error.printStackTrace()
                }
        }
    }

    fun listenToRideChanges() {
        // Cancelling first stops an earlier collector from also writing state.
        collectJob?.cancel()
        collectJob = launch {
            withContext(bgDispatcher()) {
                // Loops once per emitted trip until the stream ends or collectJob is cancelled.
                for (activeTrip in driveRepository.currentDrivesStream) {
                    latestDrive = activeTrip.drive
                    latestUpcomingDrive = activeTrip.upcomingDrive
                    // The watched drive may be either the active one or the upcoming one
                    val consideredDrive = (activeTrip.drive.takeIf { it.id == drive.id }
                        ?: activeTrip.upcomingDrive?.takeIf { it.id == drive.id })
                    // If neither trip matches drive.id, consideredDrive is null and nothing
                    // changes. For example, with watched id 7, active id 5 and upcoming id 7
                    // FINISHED, the upcoming trip matches and the drive is marked completed.
                    if (consideredDrive?.status == DriveStatus.CANCELED || consideredDrive?.status == DriveStatus.FINISHED) {
                        // The loop runs on the background dispatcher, so the state change is
                        // switched to the UI dispatcher.
                        withContext(uiDispatcher()) { applyState { copy(isDriveCompleted = true) } }
                    }
                }
            }
        }
    }

    fun cancelDrive(cancellationReason: CancellationReason) {
        launch {
            // Cancel drive
            applyState { copy(cancelState = Loading2) }
            withContext(bgDispatcher()) {
                runCatching {
                    cancelDrive.execute(Pair(drive.id, cancellationReason))
                }
            }
                .onSuccess {
                    // A successful cancel marks the drive completed straight away, without waiting
                    // for the stream to report CANCELED.
                    applyState {
                        copy(
                            isDriveCompleted = true,
                            cancelState = Loaded(Unit)
                        )
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    applyState {
                        copy(
                            cancelState = Failed(
                                error,
                                errorParser.parse(error)
                            )
                        )
                    }
                }
        }
    }

    /**
     * Both loads start here, so the screen needs no separate calls to begin.
     */
    override fun onCreate() {
        super.onCreate()
        getDriveCancellationReasons()
        listenToRideChanges()
    }

    /**
     * The two Resource fields start as ResourceIdle, and isDriveCompleted starts false.
     */
    data class CancelDriveViewState(
        val cancellationReasons: Resource<List<CancellationReason>>,
        val isDriveCompleted: Boolean,
        val cancelState: Resource<Unit>
    )

}
