package taxi.tap30.driver.core.api

import app.dto.LineOptOutReasonDto
import app.dto.ServiceCategoryTypeDto
import json.JsonName

/**
 * The reason may be null and is sent under the key "reason".
 */
data class SelectCarCategoryRequestDto(
    @JsonName("selectedCategoryType")
    val selectedCategoryType: ServiceCategoryTypeDto,
    @JsonName("reason")
    val carCategoryUpdateReasonDto: LineOptOutReasonDto?
)
