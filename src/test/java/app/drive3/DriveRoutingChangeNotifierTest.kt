/*
 * Checks that the drive change notifier flags a reroute only when a drive keeps its id but its
 * destination changes. The first test also checks that the same reroute is the first value on the
 * routing change stream and that marking it shown clears it. The second test checks that a
 * different drive id, or no previous drive, never counts as a reroute. Drives come from a helper
 * that varies only the id and the destination's address.
 */
package app.drive3

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideReport
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ThemeColor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveRoutingChangeNotifierTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aChangedDestinationOfTheSameDriveIsNoticedOnceUntilShown() = runBlocking {
        val notifier: DriveRoutingChangeNotifier = DriveChangeNotifier()
        val before = drive("d1", "Azadi Sq.")
        val after = drive("d1", "Vanak Sq.")

        // The same drive as both new and previous is not a change, so no dialog is due.
        notifier.onNewDrivePulled(before, before, context)
        assertNull(notifier.shouldShowDriveRoutingChangedDialog(before))

        // Same id "d1" with the destination moved from "Azadi Sq." to "Vanak Sq." yields a reroute
        // carrying the new address.
        notifier.onNewDrivePulled(after, before, context)
        val reRoute = notifier.shouldShowDriveRoutingChangedDialog(after)!!
        assertEquals("Vanak Sq.", reRoute.address)
        assertEquals(reRoute, notifier.getRoutingChangedStream(after).first())

        // Once the dialog is reported shown, the same drive no longer asks for it.
        notifier.shownDriveRoutingChangedDialog(after)
        assertNull(notifier.shouldShowDriveRoutingChangedDialog(after))
    }

    @Test
    fun anotherDriveIsNotARouteChange() {
        val notifier: DriveRoutingChangeNotifier = DriveChangeNotifier()
        val next = drive("d2", "Vanak Sq.")

        // Neither a drive with another id ("d1" to "d2") nor a missing previous drive is treated
        // as a route change.
        notifier.onNewDrivePulled(next, drive("d1", "Azadi Sq."), context)
        notifier.onNewDrivePulled(next, null, context)

        assertNull(notifier.shouldShowDriveRoutingChangedDialog(next))
    }

    /**
     * Builds a drive with a single ride whose only destination is a place named by the destination
     * argument at a fixed location. The origin address is "origin".
     */
    private fun drive(id: String, destination: String): Drive {
        val place = Place(destination, destination, Location(35.7, 51.4))
        val ride = Ride(
            RideId(1), place.copy(shortAddress = "origin", address = "origin"), listOf(place),
            RideStatus.ON_BOARD, 0, "passenger", "09120000000", 1, emptyList(), null, false,
            RideReport("passenger", "", listOf(place), 0), PaymentMethod.CASH, null, null, emptyList(), null
        )
        return Drive(id, listOf(ride), RideId(1), null, DriveStatus.IN_PROGRESS, ServiceCategoryType.NORMAL, ThemeColor("#000000"), 0, 0, null, null)
    }
}
