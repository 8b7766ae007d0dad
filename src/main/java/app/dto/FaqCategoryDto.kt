package app.dto

import json.JsonName

data class FaqCategoryDto(
    @JsonName("title") val title: String,
    @JsonName("items") val items: List<FaqCategoryItemDto>
)
