/*
 * Gson wrapper for the drive list under the history key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveHistoryListResponseDto(
    @SerializedName("history") val history: List<DriveHistoryDto>
)
