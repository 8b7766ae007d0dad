/*
 * Streams routing-change signals for the view model's drive and hands each one to a
 * RoutingChangedCollector.
 */
package drive.inride

import kotlinx.coroutines.flow.collect

class ListenRoutingChanges(val viewModel: DriveViewModel) {
    suspend operator fun invoke() {
        viewModel.shouldShowDriveRoutingChanged.getRoutingChangedStream(viewModel.drive)
            .collect(RoutingChangedCollector(this)::emit)
    }
}
