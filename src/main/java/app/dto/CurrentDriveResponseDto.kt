package app.dto

import json.JsonName

data class CurrentDriveResponseDto(
    @JsonName("drive") val drive: DriveDto?,
    @JsonName("nextDrive") val nextDrive: DriveDto?
)
