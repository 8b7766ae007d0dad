/*
 * Runs crash-time cleanup chosen by the stored driver status. Offline or Driving clears the status
 * store's cache, and Idle calls hideDaltaTia. A status matching neither branch leaves everything
 * untouched.
 */
package app.driver.crash

import app.drive.DriveProposalFinisher
import app.drive.data.DriverStatusStore
import taxi.tap30.driver.core.entity.DriverStatus

internal class DrivingStatusCrashHandler(
    private val driverStatusDataStore: DriverStatusStore,
    private val driveProposalFinisher: DriveProposalFinisher
) : CrashHandler {

    override fun handleCrash() {
        when (driverStatusDataStore.getOnlineStatus()) {
            is DriverStatus.Offline,
            is DriverStatus.Online.Driving -> {
                driverStatusDataStore.clearCache()
            }
            is DriverStatus.Online.Idle -> {
                driveProposalFinisher.hideDaltaTia()
            }
        }
    }
}
