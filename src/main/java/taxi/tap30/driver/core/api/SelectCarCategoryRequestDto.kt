package taxi.tap30.driver.core.api

import dto.CarCategoryType
import dto.FaqItem
import json.JsonName

/**
 * The reason may be null and is sent under the key "reason".
 */
data class SelectCarCategoryRequestDto(
    @JsonName("selectedCategoryType")
    val selectedCategoryType: CarCategoryType,
    @JsonName("reason")
    val carCategoryUpdateReasonDto: FaqItem?
)
