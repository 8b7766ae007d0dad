package app.dto

import json.JsonName

data class CreditHistoryDto(
    @JsonName("amount") val amount: Int,
    @JsonName("message") val message: String,
    @JsonName("date") val date: String,
    @JsonName("currency") val currency: String,
    @JsonName("amountTextColor") val amountTextColor: String
)
