package app.dto

import json.JsonName

data class SettlementSettingDto2(
    @JsonName("settlementSetting") val settlementSettingDto: SettlementSettingDto
)
