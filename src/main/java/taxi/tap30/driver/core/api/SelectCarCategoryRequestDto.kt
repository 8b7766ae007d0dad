/*
 * Request body choosing a service category type with an optional reason.
 */
package taxi.tap30.driver.core.api

import app.dto.LineOptOutReasonDto
import app.dto.ServiceCategoryTypeDto
import com.google.gson.annotations.SerializedName

data class SelectCarCategoryRequestDto(
    @SerializedName("selectedCategoryType")
    val selectedCategoryType: ServiceCategoryTypeDto,
    @SerializedName("reason")
    val carCategoryUpdateReasonDto: LineOptOutReasonDto?
)
