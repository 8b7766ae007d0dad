package app.dto

import json.JsonName

data class DriveHistoryListResponseDto(
    @JsonName("history") val history: List<DriveHistoryDto>
)
