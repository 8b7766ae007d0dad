package app.dto

import json.JsonName

data class PaymentTransactionDto(
    @JsonName("url") val url: String,
    @JsonName("token") val token: String
)
