package app.dto

import json.JsonName

data class AggregatedCreditHistoryDto(
    @JsonName("title") val title: String,
    @JsonName("date") val date: String,
    @JsonName("transactions") val transactions: List<CreditHistoryDto>
)
