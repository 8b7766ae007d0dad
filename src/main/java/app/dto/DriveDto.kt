/*
 * Gson fills this from a drive's JSON: its rides and status, an optional active ride id,
 * notification, receipt and status message, theme color, price and driver income.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveDto(
    @SerializedName("id") val id: String,
    @SerializedName("rides") val rides: List<Ride2>,
    @SerializedName("activeRideId") val activeRideId: Int?,
    @SerializedName("missionNotification") val missionNotification: MissionNotification2?,
    @SerializedName("status") val status: DriveStatus2,
    @SerializedName("carCategoryType") @get:JvmName("getServiceCategoryTypeDto") val ServiceCategoryTypeDto: ServiceCategoryTypeDto,
    @SerializedName("themeColor") val themeColor: ThemeColor2,
    @SerializedName("price") val price: Int,
    @SerializedName("driverIncome") val driverIncome: Int,
    @SerializedName("driveReceipt") val driveReceipt: DriveReceipt2?,
    @SerializedName("statusMessage") val statusMessage: String?,
)
