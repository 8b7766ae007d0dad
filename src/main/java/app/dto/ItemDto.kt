package app.dto

import json.JsonName

data class ItemDto(
    @JsonName("title") val title: String,
    @JsonName("description") val description: String?,
    @JsonName("style") val style: StyleDto
)
