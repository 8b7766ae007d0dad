/*
 * The current drive and the next one, either of which may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CurrentDriveResponseDto(
    @SerializedName("drive") val drive: DriveDto?,
    @SerializedName("nextDrive") val nextDrive: DriveDto?
)
