package taxi.tap30.driver.core.entity

data class DriveGuidanceData(
    val currentDrive: Drive,
    val driveGuideItems: List<DriveGuideItem>
)
