package taxi.tap30.driver.core.api

import app.dto.UpdatedBankingInfoDto
import json.JsonName

data class UpdateDriverBankingInfoRequestDto(
    @JsonName("bankingInfo") val bankingInfo: UpdatedBankingInfoDto
)
