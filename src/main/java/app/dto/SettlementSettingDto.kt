package app.dto

import json.JsonName
import taxi.tap30.driver.core.api.SettlementTypeDto

data class SettlementSettingDto(
    @JsonName("type") val type: SettlementTypeDto,
    @JsonName("status") val status: SettlementStatusDto
)
