package app.dto

import json.JsonName

data class SettlementInfoDto(
    @JsonName("settlementSetting") val settlementSettingDto: SettlementSettingDto,
    @JsonName("bankingInfo") val bankingInfoDto: BankingInfoDto
)
