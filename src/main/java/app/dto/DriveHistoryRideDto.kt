package app.dto

import json.JsonName

data class DriveHistoryRideDto(
    @JsonName("id") val id: Int,
    @JsonName("status") val status: RideStatus2,
    @JsonName("labels") val labels: List<DaltaTiaTagDto>,
    @JsonName("driverRate") val driverRate: DriverRateDto?,
    @JsonName("receipt") val receipt: List<RideReceiptItemDto>?
)
