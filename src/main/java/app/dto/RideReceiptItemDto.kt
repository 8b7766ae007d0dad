package app.dto

import json.JsonName

data class RideReceiptItemDto(
    @JsonName("title") val title: String,
    @JsonName("value") val value: String,
    @JsonName("backgroundColor") val backgroundColor: String,
    @JsonName("price") val price: Int,
    @JsonName("isHighlighted") val isHighlighted: Boolean
)
