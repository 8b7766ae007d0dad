/*
 * Stores the driver status as an online flag plus an optional drive state, and rebuilds the sealed
 * status from them.
 */
package taxi.tap30.driver.core.entity

data class DriverStatusStored(
    val isOnline: Boolean,
    val currentDriveState: CurrentDriveState?
) {
    fun toDriverStatus(): DriverStatus {
        return when {
            // Offline takes priority, so a stored drive state is dropped whenever isOnline is
            // false.
            !isOnline -> DriverStatus.Offline
            currentDriveState != null -> DriverStatus.Online.Driving(currentDriveState)
            else -> DriverStatus.Online.Idle
        }
    }
}
