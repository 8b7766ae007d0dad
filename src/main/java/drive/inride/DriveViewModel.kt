package drive.inride

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveViewModel {

    private fun listenToDriveRoutingChanges() {
        launch {
            // Routing changes are handled off the UI dispatcher.
            withContext(bgDispatcher()) {
                handleRoutingChanges()
            }
        }
    }

    // Reads drive states on the background dispatcher and hands each one to the UI dispatcher.
    private fun listenToDriveChanges() {
        launch {
            withContext(bgDispatcher()) {
                for (state in driveRepository.currentDrivesStream) {
                    // Each state is handled on the UI dispatcher before the next is read, keeping
                    // stream order.
                    withContext(uiDispatcher()) {
                        onDriveStateChanged(state)
                    }
                }
            }
        }
    }
}
