package app.dto

import json.JsonName

/**
 * driveGuideItems is non-null and has no default, unlike the AppVersionDto lists.
 */
data class DriveGuideResponseDto(
    @JsonName("driveGuideItems") val driveGuideItems: List<DriveGuideItemDto>
)
