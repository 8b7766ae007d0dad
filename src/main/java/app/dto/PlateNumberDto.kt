package app.dto

import json.JsonName

/**
 * All five fields are non-null strings keyed by their own names.
 */
data class PlateNumberDto(
    @JsonName("iranText") val iranText: String,
    @JsonName("iranNumber") val iranNumber: String,
    @JsonName("plateNumber") val plateNumber: String,
    @JsonName("bgColor") val bgColor: String,
    @JsonName("textColor") val textColor: String,
)
