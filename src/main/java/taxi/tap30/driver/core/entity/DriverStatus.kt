/*
 * Models the driver as offline, online and idle, or online and driving with a drive state, and
 * flattens that into a storable form.
 */
package taxi.tap30.driver.core.entity

sealed class DriverStatus {
    sealed class Online : DriverStatus() {
        data class Driving(
            val currentDriveState: CurrentDriveState
        ) : Online()

        object Idle : Online()
    }

    object Offline : DriverStatus()

    /**
     * The when covers every sealed case, so a new subclass will not compile until it is mapped
     * here; only Driving keeps a drive state.
     */
    fun toDriveStatusStored() = when (this) {
        Online.Idle -> DriverStatusStored(isOnline = true, currentDriveState = null)

        is Online.Driving -> DriverStatusStored(
            isOnline = true,
            currentDriveState = currentDriveState
        )

        Offline -> DriverStatusStored(isOnline = false, currentDriveState = null)
    }
}
