package app.drive3

import android.content.Context
import app.torlavia.DrivePulledListener
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.NeedsReRoute

/**
 * Watches the pulled drives for a passenger changing the destinations of the active ride, and keeps
 * the re-route notice of each drive until its dialog has been shown.
 */
class DriveRoutingChangeNotifier(private val context: Context) : DrivePulledListener {

    private val pendingReRoutes = ConflatedBroadcastChannel<Map<String, NeedsReRoute>>(emptyMap())

    override fun onNewDrivePulled(drive: Drive, drive2: Drive?, context: Context) {
        if (drive2 == null || drive2.id != drive.id) return
        val destinations = drive.activeDestinations()
        if (destinations.isEmpty() || destinations == drive2.activeDestinations()) return
        val reRoute = NeedsReRoute(
            this.context.getString(R.string.drive_routing_changed_title),
            destinations.last().address,
            R.drawable.ic_pin_destination
        )
        pendingReRoutes.offer(pendingReRoutes.value + (drive.id to reRoute))
    }

    /** The re-route notice still to show for the drive, or null. */
    fun shouldShowDriveRoutingChangedDialog(drive: Drive): NeedsReRoute? = pendingReRoutes.value[drive.id]

    fun shownDriveRoutingChangedDialog(drive: Drive) {
        pendingReRoutes.offer(pendingReRoutes.value - drive.id)
    }

    /** Each new re-route notice of the drive. */
    fun getRoutingChangedStream(drive: Drive): Flow<NeedsReRoute> =
        pendingReRoutes.asFlow().mapNotNull { it[drive.id] }.distinctUntilChanged()

    private fun Drive.activeDestinations() = rides.firstOrNull { it.id == activeRideId }?.destinations.orEmpty()
}
