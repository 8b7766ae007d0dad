package app.dto

import json.JsonName

data class BanksDto(
    @JsonName("banks") val banks: List<BankDto>
)
