package app.dto

import json.JsonName

data class DriveGuideItemDto(
    @JsonName("title") val title: String,
    @JsonName("description") val description: String?,
    @JsonName("status") val status: Status,
    @JsonName("location") val location: LocationDto?
) {
    enum class Status {
        TODO,
        ACTIVE,
        DONE,
        CANCEL
    }
}
