package app.dto

import json.JsonName

data class ServiceCategoryDto(
    @JsonName("type") val type: String,
    @JsonName("mapImageUrl") val mapImageUrl: String,
    @JsonName("iconImageUrl") val iconImageUrl: String,
    @JsonName("title") val title: String,
    @JsonName("description") val description: String
)
