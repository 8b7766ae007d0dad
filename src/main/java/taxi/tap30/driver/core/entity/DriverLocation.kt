package taxi.tap30.driver.core.entity

import UGL.OJW
import java.io.Serializable

/**
 * Only altitude and isMocked may be null; every other field is always required.
 */
data class DriverLocation(
    @field:OJW("tap30Location") val tap30Location: Location,
    @field:OJW("timestamp") val timestamp: Long,
    @field:OJW("accuracy") val accuracy: Float,
    @field:OJW("speed") val speed: Float,
    @field:OJW("bearing") val bearing: Float,
    @field:OJW("altitude") val altitude: Double?,
    @field:OJW("isMocked") val isMocked: Boolean?
): Serializable
