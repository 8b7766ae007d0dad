package app.dto

import json.JsonName

/**
 * Unlike DriveDto, createdAt is a String, driverIncome may be null, and the category key is
 * "carCategory".
 */
data class DriveHistoryDetailedDto(
    @JsonName("id") val id: String,
    @JsonName("status") val status: DriveStatus2,
    @JsonName("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @JsonName("createdAt") val createdAt: String,
    @JsonName("driverIncome") val driverIncome: Int?,
    @JsonName("checkpoints") val checkpoints: List<CheckpointDto>,
    @JsonName("driveReceipt") val driveReceipt: DriveReceipt2?,
    @JsonName("rides") val rides: List<DriveHistoryRideDto>,
)
