/*
 * Wraps the list of ride history entries under the rides key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RideHistoryListResponseDto(
    @SerializedName("rides") val rides: List<RideHistoryInfoDto>
)
