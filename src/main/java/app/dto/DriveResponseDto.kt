package app.dto

import json.JsonName

data class DriveResponseDto(
    @JsonName("drive") val drive: DriveDto
)
