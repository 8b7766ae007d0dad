package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.IbanNumber

data class UpdatedBankingInfoDto(
    @JsonName("firstName") val firstName: String,
    @JsonName("lastName") val lastName: String,
    @JsonName("iban") val iban: IbanNumber,
    @JsonName("shopName") val shopName: String?
)
