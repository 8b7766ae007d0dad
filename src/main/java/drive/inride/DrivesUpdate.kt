package drive.inride

import taxi.tap30.driver.core.entity.Drive

class DrivesUpdate(
    private val oldDrive: Drive?,
    private val newDrive: Drive?
) : (DriveViewModel.State) -> DriveViewModel.State {
    override fun invoke(state: DriveViewModel.State): DriveViewModel.State {
        // oldDrive lands in upcomingDrive and newDrive in drive, and a null clears the field.
        return state.copy(upcomingDrive = oldDrive, drive = newDrive)
    }
}
