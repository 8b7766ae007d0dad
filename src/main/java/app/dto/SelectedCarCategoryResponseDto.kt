/*
 * Wraps the selected service category type.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SelectedCarCategoryResponseDto(
    @SerializedName("selectedCategoryType") val selectedCategoryType: ServiceCategoryTypeDto
)
