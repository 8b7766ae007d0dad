/*
 * Holds one flag, JSON "isEnabled", that switches the positive credit threshold.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PositiveCreditThresholdDto(
    @field:SerializedName("isEnabled") val isEnabled: Boolean
)
