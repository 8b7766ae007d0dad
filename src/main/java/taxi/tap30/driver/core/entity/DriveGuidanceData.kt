/*
 * A drive paired with the guide items listed for it.
 */
package taxi.tap30.driver.core.entity

data class DriveGuidanceData(
    val drive: Drive,
    val driveGuideItems: List<DriveGuideItem>
)
