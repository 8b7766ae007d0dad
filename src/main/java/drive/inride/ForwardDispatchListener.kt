/*
 * Collects the view model's drive-changed stream on its background dispatcher and forwards each
 * non-null drive to the next-drive LiveData on the UI dispatcher.
 */
package drive.inride

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class ForwardDispatchListener(private val viewModel: DriveViewModel) {
    suspend operator fun invoke() {
        withContext(viewModel.bgDispatcher()) {
            // collect suspends invoke until the stream completes or the calling coroutine is
            // cancelled; null emissions are skipped.
            viewModel.shouldShowDriveChanged.driveChangedIdStream.collect { drive ->
                if (drive != null) {
                    withContext(viewModel.uiDispatcher()) {
                        viewModel.shouldNavigateToNextDriveLiveData.setValue(drive)
                    }
                }
            }
        }
    }
}
