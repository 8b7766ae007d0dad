/*
 * Holds one flag, false at first; onCreate starts reading currentDrivesStream on bgDispatcher()
 * and switches to uiDispatcher() for each item before applying state.
 */
package app.navigation4

import app.drive.data.DriveDataSource
import app.viewmodel.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.isComplete

class UpcomingDriveViewModel(private val driveRepository: DriveDataSource) : StatefulViewModel<UpcomingDriveViewModel.UpcomingDriveIntroductionViewState>(UpcomingDriveIntroductionViewState((false))) {

    data class UpcomingDriveIntroductionViewState(val isTripCompleted: Boolean)

    fun listenToTripChanges() = launch {
        withContext(bgDispatcher()) {
            for (trip in driveRepository.currentDrivesStream) {

                withContext(uiDispatcher()) {
                    // The flag becomes true when the drive is complete, or when it is not complete
                    // but the upcoming drive is complete or null; otherwise the state is
                    // unchanged.
                    if (!trip.drive.isComplete()) {
                        if (trip.upcomingDrive?.isComplete() == true || (trip.upcomingDrive == null)) applyState {
                            copy(isTripCompleted = true)
                        }
                    } else applyState {
                        copy(isTripCompleted = true)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        listenToTripChanges()
    }
}
