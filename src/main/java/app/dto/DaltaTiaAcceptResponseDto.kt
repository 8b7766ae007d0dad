package app.dto

import json.JsonName

data class DaltaTiaAcceptResponseDto(
    @JsonName("driveId") val driveId: String
)
