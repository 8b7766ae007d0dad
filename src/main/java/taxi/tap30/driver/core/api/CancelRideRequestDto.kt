package taxi.tap30.driver.core.api

import app.dto.CancellationCodeDto
import json.JsonName

data class CancelRideRequestDto(
    @JsonName("cancellationReason") val cancellationReason: CancellationCodeDto
)
