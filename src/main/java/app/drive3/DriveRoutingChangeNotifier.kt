package app.drive3

import app.torlavia.DrivePulledListener
import kotlinx.coroutines.flow.Flow
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.NeedsReRoute

/**
 * Watches the pulled drives for a passenger changing the destinations of the active ride, and keeps
 * the re-route notice of each drive until its dialog has been shown.
 */
interface DriveRoutingChangeNotifier : DrivePulledListener {

    /** The re-route notice still to show for the drive, or null. */
    fun shouldShowDriveRoutingChangedDialog(drive: Drive): NeedsReRoute?

    fun shownDriveRoutingChangedDialog(drive: Drive)

    /** Each new re-route notice of the drive. */
    fun getRoutingChangedStream(drive: Drive): Flow<NeedsReRoute>
}
