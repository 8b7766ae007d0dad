package app.dto

import json.JsonName

data class UpdatedBankingInfoDto(
    @JsonName("firstName") val firstName: String,
    @JsonName("lastName") val lastName: String,
    @JsonName("iban") val iban: String,
    @JsonName("shopName") val shopName: String?
)
