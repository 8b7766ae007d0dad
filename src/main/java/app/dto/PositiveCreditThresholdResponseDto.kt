/*
 * Wraps the positive credit threshold under its own JSON key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PositiveCreditThresholdResponseDto(
    @SerializedName("positiveCreditThreshold") val positiveCreditThreshold: PositiveCreditThresholdDto
)
