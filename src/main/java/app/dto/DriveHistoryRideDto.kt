/*
 * One ride in the drive history: Int id, RideStatus2, tag labels, plus a nullable driver rate and
 * nullable receipt items.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveHistoryRideDto(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: RideStatus2,
    @SerializedName("labels") val labels: List<DaltaTiaTagDto>,
    @SerializedName("driverRate") val driverRate: DriverRateDto?,
    @SerializedName("receipt") val receipt: List<RideReceiptItemDto>?
)
