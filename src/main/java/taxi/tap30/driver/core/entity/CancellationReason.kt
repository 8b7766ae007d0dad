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
) {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(text: String, code: String, notice: String?, inactiveUntilTimeStamp: Long?) =
            CancellationReason(text, code, notice, inactiveUntilTimeStamp?.let { TimeEpoch(it) })
    }
}
