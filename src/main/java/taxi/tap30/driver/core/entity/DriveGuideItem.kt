/*
 * One guide step: title, optional description, status and optional location.
 */
package taxi.tap30.driver.core.entity

data class DriveGuideItem(
    val title: String,
    val description: String?,
    val status: DriveGuideStatus,
    val location: Location?
)
