package app.ui2

import taxi.tap30.driver.core.entity.DriveReceipt
import taxi.tap30.driver.viewmodel.DriveHistoryRideViewModel

/** A finished drive's detail: the driver's income text, the receipt and the finished rides. */
data class DetailItem(
    val driverIncome: String?,
    val driveReceipt: DriveReceipt?,
    val rides: List<DriveHistoryRideViewModel>
)
