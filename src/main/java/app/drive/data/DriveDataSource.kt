/*
 * Contract for drive data: history pages and details, the active drive's state and polling
 * interval, cancellation, guidance and a drive counter. One-shot reads return an RxJava Single or
 * suspend, and live drive state arrives through a channel.
 */
package app.drive.data

import io.reactivex.Single
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveGuidanceData
import taxi.tap30.driver.core.entity.DriveHistory
import taxi.tap30.driver.core.entity.DriveHistoryDetailed
import taxi.tap30.driver.core.entity.DriverStatus
import kotlinx.coroutines.channels.ReceiveChannel

interface DriveDataSource {
    /**
     * Limit has a default but offset does not, so a caller who keeps the default limit must pass
     * offset by name.
     */
    fun getDriveHistory(limit: Int = 10, offset: Int): Single<List<DriveHistory>>
    fun clearActiveTrip()
    fun setDrivePollingFrequencyMillis(millis: Long): Unit
    fun getDrivePollingFrequencyMillis(): Long
    suspend fun getDriveById(id: String): Drive
    suspend fun getDriveGuide(): DriveGuidanceData
    fun updateWithStatus(status: DriverStatus): Unit
    suspend fun getCancellationReasons(reasonType: String): List<CancellationReason>
    suspend fun cancelDrive(id: String, selectedReason: CancellationReason)
    suspend fun getTripByDriveId(): CurrentDriveState
    fun getDriveHistoryDetail(driveId: String): Single<DriveHistoryDetailed>
    /**
     * As a ReceiveChannel, each pushed state reaches only one receiver.
     */
    val currentDrivesStream: ReceiveChannel<CurrentDriveState>
    fun updateCurrentDriveState(driveState: CurrentDriveState): Unit
    fun incrementDriveCount(): Unit
    fun getDriveCount(): Single<Int>
    fun clearDriveCount(): Unit
}
