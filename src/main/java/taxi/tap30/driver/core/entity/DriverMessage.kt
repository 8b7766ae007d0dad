package taxi.tap30.driver.core.entity

import UGL.OJW
import java.io.Serializable

/**
 * Implements Serializable, so any field added here must also be serializable.
 */
data class DriverMessage(
    @field:OJW("title") val title: String,
    @field:OJW("text") val text: String
): Serializable
