package app.dto

import json.JsonName

data class DriveDto(
    @JsonName("id") val id: String,
    @JsonName("rides") val rides: List<Ride2>,
    @JsonName("activeRideId") val activeRideId: Int?,
    @JsonName("missionNotification") val missionNotification: MissionNotification2?,
    @JsonName("status") val status: DriveStatus2,
    @JsonName("carCategoryType") @get:JvmName("getServiceCategoryTypeDto") val ServiceCategoryTypeDto: ServiceCategoryTypeDto,
    @JsonName("themeColor") val themeColor: ThemeColor2,
    @JsonName("price") val price: Int,
    @JsonName("driverIncome") val driverIncome: Int,
    @JsonName("driveReceipt") val driveReceipt: DriveReceipt2?,
    @JsonName("statusMessage") val statusMessage: String?,
)
