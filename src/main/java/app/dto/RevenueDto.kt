/*
 * Pairs earnings with ride performance counts in one response.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RevenueDto(
    @SerializedName("earnings") val earnings: EarningsDto,
    @SerializedName("performance") val performance: PerformanceDto
)
