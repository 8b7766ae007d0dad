/*
 * Reads and writes the driver's developer settings, either as the current value or as a stream of
 * changes, and handles driver approval and mock locations.
 */
package app.drive.data

import io.reactivex.Observable
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.DriverLocation

interface DeveloperSettingsStore {
    fun observeUserDeveloperSettings(): Observable<DeveloperSettingsInfo>
    fun setUserDeveloperSettings(userSettings: DeveloperSettingsInfo)
    fun getUserDeveloperSettingsInfo(): DeveloperSettingsInfo
    /**
     * Suspends, unlike the other members, so it must be called from a coroutine.
     */
    suspend fun approveDriver(id: Int)
    fun isMockLocationConfigured(): Boolean
    fun hasMockLocationAccess(): Boolean
    fun setUserMockLocation(driverLocation: DriverLocation)
}
