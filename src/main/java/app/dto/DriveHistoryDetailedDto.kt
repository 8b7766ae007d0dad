/*
 * Describes one drive in detail as Gson parses it: status, creation time as text, optional driver
 * income and receipt, checkpoints and rides.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveHistoryDetailedDto(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: DriveStatus2,
    @SerializedName("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("driverIncome") val driverIncome: Int?,
    @SerializedName("checkpoints") val checkpoints: List<CheckpointDto>,
    @SerializedName("driveReceipt") val driveReceipt: DriveReceipt2?,
    @SerializedName("rides") val rides: List<DriveHistoryRideDto>,
)
