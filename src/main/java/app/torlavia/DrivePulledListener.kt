/*
 * A callback that receives each newly pulled drive, the previous drive (which may be null) and a
 * Context.
 */
package app.torlavia

import android.content.Context
import taxi.tap30.driver.core.entity.Drive

interface DrivePulledListener {
    fun onNewDrivePulled(newDrive: Drive, oldDrive: Drive?, context: Context)
}
