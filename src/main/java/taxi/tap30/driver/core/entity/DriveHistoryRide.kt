/*
 * One ride in drive history with its status, labels, optional rate and receipt.
 */
package taxi.tap30.driver.core.entity

data class DriveHistoryRide(
    val id: Int,
    val status: RideStatus,
    val labels: List<DaltaTiaTag>,
    val driverRate: DriverRate?,
    val receipt: List<DriverRideReceiptItem>?
)
