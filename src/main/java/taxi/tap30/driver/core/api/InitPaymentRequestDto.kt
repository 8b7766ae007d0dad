package taxi.tap30.driver.core.api

import json.JsonName

data class InitPaymentRequestDto(
    @JsonName("amount") val amount: Int,
    @JsonName("source") val source: String
)
