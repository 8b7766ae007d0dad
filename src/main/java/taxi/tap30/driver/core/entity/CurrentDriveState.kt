/*
 * Holds a drive together with an optional upcoming drive, marked Serializable.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class CurrentDriveState(val drive: Drive, val upcomingDrive: Drive?): Serializable
