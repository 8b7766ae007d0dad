package app.dto

import json.JsonName

data class TraversedDistanceDto(
    @JsonName("traversedDistance") val traversedDistance: TraversedDistance
) {
    data class TraversedDistance(
        @JsonName("value") val value: Double,
        @JsonName("previewTitle") val previewTitle: String,
        @JsonName("previewDescription") val previewDescription: String,
        @JsonName("title") val title: String,
        @JsonName("description") val description: String
    )
}
