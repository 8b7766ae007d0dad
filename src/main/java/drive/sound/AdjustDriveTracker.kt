/*
 * Sends one fixed analytics event when a pulled update shows that an already known drive has just
 * moved to FINISHED.
 */
package drive.sound

import android.content.Context
import app.torlavia.DrivePulledListener
import app.adjust.AdjustAgent
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveStatus

class AdjustDriveTracker(val adjustEvent: AdjustAgent) : DrivePulledListener {
    override fun onNewDrivePulled(newDrive: Drive, drive: Drive?, context: Context) {
        // The previous drive must exist, share the new drive's id and have a different status, so
        // a second FINISHED pull sends nothing.
        drive?.takeIf { it.id == newDrive.id }?.takeIf {
            it.id == newDrive.id
                    && it.status != newDrive.status
                    && newDrive.status == DriveStatus.FINISHED
        }?.also {
            adjustEvent.sendEvent("ay3s7u")
        }
    }
}
