package app.dto

import json.JsonName

data class DriveReportSectionDto(
    @JsonName("title") val title: String,
    @JsonName("items") val items: List<ItemDto>
)
