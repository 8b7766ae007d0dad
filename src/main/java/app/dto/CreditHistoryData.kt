package app.dto

import json.JsonName

data class CreditHistoryData(
    @JsonName("creditHistories") val creditHistories: List<AggregatedCreditHistoryDto>
)
