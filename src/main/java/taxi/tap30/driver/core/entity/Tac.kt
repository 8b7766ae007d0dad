package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * Terms and conditions the driver has to approve, in the given version.
 */
data class Tac(
    val version: Int,
    val text: String,
    val url: String
) : Serializable
