package app.dto

import json.JsonName

data class CreditDto(
    @JsonName("balance") val balance: String
)
