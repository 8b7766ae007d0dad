package app.dto

import json.JsonName

data class DriveReceiptItemDto(
    @JsonName("title") val title: String,
    @JsonName("price") val price: Double,
    @JsonName("isHighlighted") val isHighlighted: Boolean
)
