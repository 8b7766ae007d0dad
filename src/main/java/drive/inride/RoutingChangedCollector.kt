/*
 * Receives each NeedsReRoute value from the routing stream and switches to the UI dispatcher
 * before updating LiveData.
 */
package drive.inride

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.NeedsReRoute

class RoutingChangedCollector(val listener: ListenRoutingChanges) : FlowCollector<NeedsReRoute> {
    override suspend fun emit(value: NeedsReRoute) {
        withContext(listener.viewModel.uiDispatcher()) { RoutingChangedUiUpdate(value, this@RoutingChangedCollector).invoke() }
    }
}
