package drive.inride

import taxi.tap30.driver.core.entity.Drive

class DrivesUpdate(
    private val oldDrive: Drive?,
    private val newDrive: Drive
) : (DriveViewModel.State) -> DriveViewModel.State {
    override fun invoke(state: DriveViewModel.State): DriveViewModel.State {
        // oldDrive lands in upcomingDrive, where a null clears it, and newDrive in drive.
        return state.copy(upcomingDrive = oldDrive, drive = newDrive)
    }
}
