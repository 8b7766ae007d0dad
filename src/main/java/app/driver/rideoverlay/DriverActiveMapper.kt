/*
 * Maps a DriverStatus to whether the driver is active: Idle or any Driving state gives true, and
 * Offline gives false.
 */
package app.driver.rideoverlay

import io.reactivex.functions.Function
import taxi.tap30.driver.core.entity.DriverStatus

internal object DriverActiveMapper : Function<DriverStatus, Boolean> {
    override fun apply(it: DriverStatus): Boolean = when (it) {
            DriverStatus.Online.Idle,
            is DriverStatus.Online.Driving -> true
            DriverStatus.Offline -> false
            }
}
