package app.dto

import json.JsonName

data class CurrentDriverStatusDto(
    @JsonName("daltaTia") val daltaTia: DaltaTiaDto?,
    @JsonName("drive") val drive: DriveDto?,
    @JsonName("upcomingDrive") val upcomingDrive: DriveDto?,
    @JsonName("pollingRateSeconds") val pollingRateSeconds: Int
)
