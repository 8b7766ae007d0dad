/*
 * Publishes a routing-change value to shouldShowDriveRoutingChangedLiveData, and is run on the UI
 * dispatcher by RoutingChangedCollector.
 */
package drive.inride

import taxi.tap30.driver.core.entity.NeedsReRoute

class RoutingChangedUiUpdate(
    private val route: NeedsReRoute,
    private val collector: RoutingChangedCollector
) {
    operator fun invoke() {
        collector.listener.viewModel.shouldShowDriveRoutingChangedLiveData.value = route
    }

}
