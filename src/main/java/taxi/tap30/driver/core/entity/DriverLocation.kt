/*
 * Carries one position fix for the driver, with its time, accuracy, speed, bearing and optional
 * altitude and mock flag.
 */
package taxi.tap30.driver.core.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The field: target places each SerializedName on the backing field, which is where Gson reads it.
 */
data class DriverLocation(
    @field:SerializedName("tap30Location") val tap30Location: Location,
    @field:SerializedName("timestamp") val timestamp: Long,
    @field:SerializedName("accuracy") val accuracy: Float,
    @field:SerializedName("speed") val speed: Float,
    @field:SerializedName("bearing") val bearing: Float,
    @field:SerializedName("altitude") val altitude: Double?,
    @field:SerializedName("isMocked") val isMocked: Boolean?
): Serializable
