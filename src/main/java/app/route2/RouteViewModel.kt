/*
 * Holds the route screen's state, which starts idle. Calling route moves it to a selected state
 * carrying the destination, whatever the current state was.
 */
package app.route2

import app.drive.data.LocationSender
import taxi.tap30.driver.core.entity.Location
import app.viewmodel.StatefulViewModel

class RouteViewModel(
        val driverLocationRepository: LocationSender) : StatefulViewModel<RouteViewModel.RouteState>(RouteViewModel.RouteState.IdleRouteState) {

    sealed class RouteState {
        object IdleRouteState : RouteState()
        data class IsSelected(val destination: Location) : RouteState()
    }

    fun route(destination: Location) {
        applyState {
            RouteState.IsSelected(destination)
        }
    }
}
