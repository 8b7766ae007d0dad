package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A payment tip's text and its background colour string.
 */
data class PaymentTip(
    val text: String,
    val backgroundColor: String
) : Serializable
