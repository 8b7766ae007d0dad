/*
 * Wraps one DriveHistoryDetailedDto that Gson reads from the drive key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveHistoryByIdResponseDto(
    @SerializedName("drive") val historyDetailed: DriveHistoryDetailedDto,
)
