package app.dto

import json.JsonName

/**
 * Property firsName is read from key firstName. Every field may be null.
 */
data class BankingInfoDto(
    @JsonName("firstName") val firsName: String?,
    @JsonName("lastName") val lastName: String?,
    @JsonName("iban") val iban: String?,
    @JsonName("bank") val bank: BankDto?
)
