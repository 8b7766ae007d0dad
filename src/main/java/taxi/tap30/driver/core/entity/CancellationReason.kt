package taxi.tap30.driver.core.entity

/**
 * A reason the driver can give for cancelling a drive. While inactiveUntilTimeStamp lies ahead the
 * reason cannot be chosen yet.
 */
data class CancellationReason(
    val text: String,
    val code: String,
    val notice: String? = null,
    val inactiveUntilTimeStamp: TimeEpoch? = null
)
