/*
 * Counts finished rides for today and for this week.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PerformanceDto(
    @SerializedName("todayFinishRides") val todayFinishRides: Int,
    @SerializedName("thisWeekFinishRides") val thisWeekFinishRides: Int
)
