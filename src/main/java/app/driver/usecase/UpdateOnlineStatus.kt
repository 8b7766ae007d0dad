/*
 * Sets the driver's online status: marks the status as loading in the store, sends it to the
 * repository, clears the loading mark whether the call succeeded or failed, then stores the
 * status.
 */
package app.driver.usecase

import usecase.UseCase
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import taxi.tap30.driver.core.entity.DriverStatus

class UpdateOnlineStatus(
    private val driverRepository: DriverRepository,
    private val driverStatusDataStore: DriverStatusStore
) :
    UseCase<DriverStatus, Unit>() {
    override suspend fun execute(status: DriverStatus) {
        driverStatusDataStore.updateLoadingOnlineStatus(status)
        val result = runCatching {
            driverRepository.setDriverOnlineStatus(status)
        }
        // Runs before getOrThrow so a failed request still clears the loading mark.
        driverStatusDataStore.updateLoadingOnlineStatus(null)
        // Rethrows a failure, so the status is only updated when setDriverOnlineStatus(status) didn't throw
        result.getOrThrow()
        driverStatusDataStore.updateStatus(status)
    }
}
