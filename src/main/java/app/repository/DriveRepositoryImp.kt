/*
 * Supplies drive data by calling DriveApi and mapping the responses to core entities with
 * DtoMapper. The active drive is tracked three ways: in memory, as an id in a preference, and in a
 * conflated broadcast channel. updateCurrentDriveState is the only method that publishes a state
 * and sets the stored id. getTripByDriveId and updateWithStatus publish through it, and
 * clearActiveTrip empties the id. currentDrivesStream passes subscribers only the states whose
 * drive matches that id. History and count calls return RxJava Singles, while active-drive calls
 * are suspend functions.
 */
package app.repository

import app.datetime.synchronizeWithServer
import app.drive.data.DriveDataSource
import app.dto.ApiResponse
import app.dto.DriveHistoryByIdResponseDto
import app.dto.DriveHistoryListResponseDto
import app.locale.DtoMapper
import app.locale.FaqMapper
import core.prefs.AppPreferences
import io.reactivex.Single
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.produceIn
import taxi.tap30.api.DriveApi
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveGuidanceData
import taxi.tap30.driver.core.entity.DriveHistory
import taxi.tap30.driver.core.entity.DriveHistoryDetailed
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.isComplete

class DriveRepositoryImp(
    private val api: DriveApi,
) : DriveDataSource {

    /**
     * Used as an RxJava map function, so each history response becomes a list with one entity for
     * each DTO in data.history.
     */
    object DriveHistoryMapper : io.reactivex.functions.Function<ApiResponse<DriveHistoryListResponseDto>, List<DriveHistory>> {
        override fun apply(t: ApiResponse<DriveHistoryListResponseDto>): List<DriveHistory> {
            return t.data.history.map { DtoMapper.toDriveHistory(it) }
        }
    }

    object DriveHistoryDetailedMapper : io.reactivex.functions.Function<ApiResponse<DriveHistoryByIdResponseDto>, DriveHistoryDetailed> {
        override fun apply(t: ApiResponse<DriveHistoryByIdResponseDto>): DriveHistoryDetailed {
            return DtoMapper.toDriveHistoryDetailed(t.data.historyDetailed)
        }
    }

    /**
     * Defaults to 3000 ms until setDrivePollingFrequencyMillis changes it; it is held only in
     * memory.
     */
    private var pollingFrequencyMillis: Long = 3 * 1000L

    override fun setDrivePollingFrequencyMillis(millis: Long) {
        pollingFrequencyMillis = millis
    }

    override fun getDrivePollingFrequencyMillis(): Long = pollingFrequencyMillis


    /**
     * Holds the last published state, which updateCurrentDriveState compares against to skip
     * repeats; clearActiveTrip sets it to null so the same state can be published again.
     */
    private var currentDriveState: CurrentDriveState? = null

    private val currentDrivesSubject =
        ConflatedBroadcastChannel<CurrentDriveState>()  // Initial value not set


    private var lastActiveDriveId by AppPreferences.stringPref("last_active_drive_id", "")
    /**
     * Starts at 10 when nothing has been stored; incrementDriveCount and clearDriveCount keep it
     * between 0 and 10.
     */
    private var driveCount by AppPreferences.intPref("DRIVE_COUNT", 10)

    override val currentDrivesStream: ReceiveChannel<CurrentDriveState> get() {
        // The active-drive id is read as each value is delivered, so states for another drive are
        // dropped, and after clearActiveTrip empties the id every state is dropped.
        // It is read unconfined, in the sender's thread, as the channel filter did.
        return currentDrivesSubject.asFlow().filter {
            it.drive.id == lastActiveDriveId && lastActiveDriveId != ""
        }.produceIn(GlobalScope + Dispatchers.Unconfined)
    }

    override suspend fun getTripByDriveId(): CurrentDriveState {
        val currentDriveDto = api.getActiveDrive().data
        // The non-null assertion throws NullPointerException when the response has no drive; the
        // next drive is optional and maps to null when absent.
        val currentDrive = DtoMapper.mapToDrive(currentDriveDto.drive!!)
        val upcomingDrive = currentDriveDto.nextDrive?.let { DtoMapper.mapToDrive(it) }

        // Publishing through updateCurrentDriveState also stores the drive id that
        // currentDrivesStream and getDriveGuide use.
        return CurrentDriveState(currentDrive, upcomingDrive).also(::updateCurrentDriveState)
    }

    override suspend fun getCancellationReasons(driveId: String): List<CancellationReason> =
        api.getDriveCancellationReasons(driveId)
            .data.reasons
            .map { dto ->

                DtoMapper.mapToCancellationReason(dto)
                    .copy(
                        inactiveUntilTimeStamp = dto.inactivateUntilTimeStamp?.let {
                            TimeEpoch(it.toLong()).synchronizeWithServer()
                        }
                    )
            }

    override suspend fun getDriveGuide(): DriveGuidanceData {
        // The request uses the stored active id, so it relies on an earlier
        // updateCurrentDriveState; after clearActiveTrip the id is empty.
        val driveGuideDto = api.getDriveGuide(lastActiveDriveId)

        // The channel's value throws IllegalStateException if nothing was ever offered;
        // clearActiveTrip does not reset the channel, so it keeps the last published drive.
        return DriveGuidanceData(
            driveGuideItems = driveGuideDto.data.driveGuideItems.map {
                DtoMapper.mapToDriveGuideItem(it)
            },
            drive = currentDrivesSubject.value.drive
        )
    }

    override suspend fun getDriveById(driveId: String): Drive {
        val driveDto = api.getDrive(driveId).data
        return DtoMapper.mapToDrive(driveDto.drive)
    }

    override suspend fun cancelDrive(driveId: String, reason: CancellationReason) {
        api.cancelDrive(driveId, FaqMapper.mapToCancelRideRequestDto(reason))
    }

    override fun clearActiveTrip() {
        lastActiveDriveId = ""
        currentDriveState = null
    }

    override fun getDriveHistory(limit: Int, skip: Int): Single<List<DriveHistory>> =
        api.getDriveHistory(limit, skip).map(DriveHistoryMapper)


    override fun getDriveHistoryDetail(driveId: String): Single<DriveHistoryDetailed> =
        api.getDriveHistoryById(driveId).map(DriveHistoryDetailedMapper)

    override fun getDriveCount(): Single<Int> =
        Single.just(driveCount)

    override fun clearDriveCount() {
        driveCount = 0
    }

    override fun incrementDriveCount() {
        // Counts up by one and wraps to 0 after 10: 9 becomes 10, 10 becomes 0, and any stored
        // value above 10 also becomes 0.
        driveCount = if (driveCount < 10) driveCount + 1 else 0
    }

    override fun updateCurrentDriveState(currentDriveState: CurrentDriveState) {
        // A state equal to the last one is not published again, so repeated identical data does
        // not wake stream subscribers.
        if (currentDriveState == this.currentDriveState) return
        lastActiveDriveId = currentDriveState.drive.id
        this.currentDriveState = currentDriveState

        // offer on a conflated channel does not suspend and replaces the held value, so a slow
        // subscriber sees only the latest state.
        currentDrivesSubject.offer(currentDriveState)
    }

    override fun updateWithStatus(driverStatus: DriverStatus) =
        when (driverStatus) {
            is DriverStatus.Online.Driving -> {
                // A Driving status with an unfinished drive republishes its drive and upcoming
                // drive; a finished drive or any other status clears the active trip.
                if (!driverStatus.currentDriveState.drive.isComplete()) {
                    updateCurrentDriveState(
                        CurrentDriveState(
                            driverStatus.currentDriveState.drive,
                            driverStatus.currentDriveState.upcomingDrive
                        )
                    )
                } else clearActiveTrip()
            }

            else -> {
                clearActiveTrip()
            }
        }

    companion object
}
