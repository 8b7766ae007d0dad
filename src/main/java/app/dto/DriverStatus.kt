package app.dto

import json.JsonName

data class DriverStatus(
    @JsonName("type") val statusType: DriverOnlineStatusDto
)
