/*
 * The background price, the review status and the payment status for the driver.
 */
package taxi.tap30.driver.core.entity

data class DriverBackgroundInfo(
    val price: Int,
    val status: BackgroundStatus,
    val paymentStatus: BackgroundPaymentStatus
)
