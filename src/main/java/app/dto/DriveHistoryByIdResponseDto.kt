package app.dto

import json.JsonName

/**
 * JSON key "drive" is read into the property historyDetailed.
 */
data class DriveHistoryByIdResponseDto(
    @JsonName("drive") val historyDetailed: DriveHistoryDetailedDto,
)
