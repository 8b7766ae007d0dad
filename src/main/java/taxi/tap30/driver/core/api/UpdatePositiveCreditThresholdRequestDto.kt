/*
 * Gson request body wrapping a positive credit threshold setting under the positiveCreditThreshold
 * key.
 */
package taxi.tap30.driver.core.api

import app.dto.PositiveCreditThresholdDto
import com.google.gson.annotations.SerializedName

data class UpdatePositiveCreditThresholdRequestDto(
    @SerializedName("positiveCreditThreshold") val positiveCreditThreshold: PositiveCreditThresholdDto
)
