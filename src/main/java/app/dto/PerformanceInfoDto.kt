/*
 * Holds today's earnings, the credit, and the counts of rides with status and of requests, all as
 * integers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PerformanceInfoDto(
    @SerializedName("todayEarnings") val todayEarnings: Int,
    @SerializedName("credit") val credit: Int,
    @SerializedName("numOfRidesWithStatus") val numOfRidesWithStatus: Int,
    @SerializedName("numOfRequests") val numOfRequests: Int
)
