/*
 * Forwards routing changes for one drive to the screen: when the view model is created, it
 * collects the notifier's stream for its drive and posts each NeedsReRoute value to an observable
 * event.
 */
package drive.reroute

import app.viewmodel.StatefulViewModel
import app.core.utils.SingleLiveEvent
import app.drive3.DriveRoutingChangeNotifier
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.NeedsReRoute

internal class DriveRoutingChangedViewModel(
    private val driveRoutingChanged: DriveRoutingChangeNotifier,
    private val drive: Drive
) : StatefulViewModel<Drive>(drive) {


    /**
     * Written only by the collector in onCreate, and only on the UI dispatcher.
     */
    val driveRoutingChangedLiveData = SingleLiveEvent<NeedsReRoute>()

    override fun onCreate() {
        super.onCreate()

        // Collect routing changes off the main thread and publish each one on the UI dispatcher
        launch {
            withContext(bgDispatcher()) {
                // The stream is opened for the drive passed to the constructor.
                driveRoutingChanged.getRoutingChangedStream(drive).collect { route ->
                    withContext(uiDispatcher()) {
                        driveRoutingChangedLiveData.value = route
                    }
                }
            }
        }

    }


}
