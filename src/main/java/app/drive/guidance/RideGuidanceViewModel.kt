/*
 * Exposes drive guidance to observers as a loading, success or failure state, and starts both a
 * fetch and a drive-stream listener when the view model is created. loadDriveGuidance fetches on a
 * background dispatcher and sets the state when it returns. listenToDriveChanges copies each new
 * drive into a guidance that is already in Success. Drive updates that arrive before a Success are
 * dropped, not queued.
 */
package app.drive.guidance

import app.core.utils.SingleLiveEvent
import app.core.viewmodel.CoroutineViewModel
import app.drive.data.DriveDataSource
import app.drive.data.LocationSender
import app.paging.Async
import app.paging.Failure
import app.paging.Async.Loading
import app.paging.Success
import core.errors.ThrowableParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DriveGuidanceData
import taxi.tap30.driver.core.entity.DriverLocation

class RideGuidanceViewModel(
    private val errorParser: ThrowableParser,
    private val driverLocationRepository: LocationSender,
    private val driveRepository: DriveDataSource
) : CoroutineViewModel() {
    val driveGuidance = SingleLiveEvent<Async<Unit, DriveGuidanceData>>()
    val currentLocation: DriverLocation
        get() = driverLocationRepository.getCachedLocation()

    init {
        loadDriveGuidance()
        listenToDriveChanges()
    }


    // Keeps the drive inside already loaded guidance in sync with the current drive.
    fun listenToDriveChanges(): Job = launch {
        withContext(bgDispatcher()) {
            // Any exception from the stream ends the consumeEach loop and is absorbed here, so the
            // job finishes without reporting it.
            runCatching {
                driveRepository.currentDrivesStream.consumeEach {
                    val drive = it.drive
                    driveGuidance.value?.let<Async<Unit, DriveGuidanceData>,
                            Unit> {
                        if (it is Success<Unit, DriveGuidanceData>) {
                            // postValue is used because this block runs on the background
                            // dispatcher.
                            driveGuidance.postValue(Success(
                                Unit,
                                it.result.copy(drive = drive)
                            ))
                        }
                    }
                }
            }
        }
    }


    fun loadDriveGuidance() {
        launch {
            // A second call while a request is in flight returns without fetching, so duplicate
            // requests never overlap.
            if (driveGuidance.value is Loading) return@launch
            driveGuidance.value = Loading(Unit)

            val guidance = withContext(bgDispatcher()) {
                runCatching {
                    driveRepository.getDriveGuide()
                }
            }
            guidance.onSuccess {
                driveGuidance.value = Success(
                    Unit,
                    it
                )
            }.onFailure {
                it.printStackTrace()
                // Failure keeps both the raw throwable and the parser's result.
                driveGuidance.value =
                    Failure(Unit, it, errorParser.parse(it))
            }
        }
    }
}
