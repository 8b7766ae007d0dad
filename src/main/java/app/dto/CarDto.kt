package app.dto

import json.JsonName

/**
 * The plate number is a nested DTO, unlike the plain string model and color.
 */
data class CarDto(
    @JsonName("model") val model: String,
    @JsonName("color") val color: String,
    @JsonName("plateNumber") val plateNumber: PlateNumberDto
)
