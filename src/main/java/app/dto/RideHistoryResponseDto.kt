/*
 * Wraps one ride history entry under the ride key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RideHistoryResponseDto(
    @SerializedName("ride") val ride: RideHistoryInfoDto
)
