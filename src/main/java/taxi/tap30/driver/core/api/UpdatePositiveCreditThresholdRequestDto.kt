package taxi.tap30.driver.core.api

import app.dto.PositiveCreditThresholdDto
import json.JsonName

data class UpdatePositiveCreditThresholdRequestDto(
    @JsonName("positiveCreditThreshold") val positiveCreditThreshold: PositiveCreditThresholdDto
)
