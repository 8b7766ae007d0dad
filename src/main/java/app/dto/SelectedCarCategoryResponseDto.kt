package app.dto

import json.JsonName

data class SelectedCarCategoryResponseDto(
    @JsonName("selectedCategoryType") val selectedCategoryType: ServiceCategoryTypeDto
)
