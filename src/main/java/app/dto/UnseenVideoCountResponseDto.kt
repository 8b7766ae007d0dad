package app.dto

import json.JsonName

data class UnseenVideoCountResponseDto(
    @JsonName("unseenVideosCount") val unseenVideosCount: Int
)
