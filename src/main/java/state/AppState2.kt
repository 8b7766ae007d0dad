package state

import app.ride.navactions.RideHistoryListener
import app.ride.navactions.RideHistorySelector
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import taxi.tap30.driver.ui.controller.TripHistoryController
import taxi.tap30.driver.ui.controller.TripHistoryController.Companion.RideHistoryOrigin

/** Opens the ride history for picking a ride; the picked ride goes back to the given controller. */
class AppState2 : RideHistorySelector {
    override fun <T> pushRideHistoryForSelection(router: Router, controller: T) where T : Controller, T : RideHistoryListener {
        router.pushController(
            RouterTransaction.with(TripHistoryController.create(RideHistoryOrigin.NEW_TICKET_CONTROLLER, controller))
        )
    }
}
