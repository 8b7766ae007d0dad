/*
 * Driver status snapshot: optional daltaTia, drive and upcoming drive, plus a non-null polling
 * rate in seconds.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CurrentDriverStatusDto(
    @SerializedName("daltaTia") val daltaTia: DaltaTiaDto?,
    @SerializedName("drive") val drive: DriveDto?,
    @SerializedName("upcomingDrive") val upcomingDrive: DriveDto?,
    @SerializedName("pollingRateSeconds") val pollingRateSeconds: Int
)
