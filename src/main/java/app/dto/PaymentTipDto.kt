package app.dto

import json.JsonName

data class PaymentTipDto(
    @JsonName("text") val text: String,
    @JsonName("backgroundColor") val backgroundColor: String
)
