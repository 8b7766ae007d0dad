/*
 * Reports a passenger no-show by cancelling the active ride on the background dispatcher,
 * publishing Loading, then Loaded or Failed, to passengerDidNotShowUpLiveData.
 */
package drive.inride

import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import kotlinx.coroutines.withContext

class PassengerNoShowAction(val viewModel: DriveViewModel) {
    suspend operator fun invoke() {
        kotlin.runCatching {
            viewModel.passengerDidNotShowUpLiveData.value = Loading
            withContext(viewModel.bgDispatcher()) {
                PassengerNoShowFetch(this@PassengerNoShowAction).invoke()
            }
        }.onSuccess {
            viewModel.passengerDidNotShowUpLiveData.value = Loaded(Unit)
            // A null result means there was no active ride to cancel, so the drive state is left
            // as it is.
            if (it != null) {
                viewModel.handleDriveUpdate(it)
            }
        }.onFailure {
            viewModel.passengerDidNotShowUpLiveData.value = Failed(it, viewModel.errorParser.parse(it))
            it.printStackTrace()
        }
    }
}
