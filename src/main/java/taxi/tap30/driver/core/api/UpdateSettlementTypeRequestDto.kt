package taxi.tap30.driver.core.api

import json.JsonName

data class UpdateSettlementTypeRequestDto(
    @JsonName("settlementType") val settlementType: SettlementTypeDto
)
