/*
 * Earnings overview: detail breakdowns for today, this week and last month, plus Int totals for
 * today, this week and this month.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EarningsDto(
    @SerializedName("todayDetails") val todayDetails: EarningDetailsDto,
    @SerializedName("thisWeekDetails") val thisWeekDetails: EarningDetailsDto,
    @SerializedName("lastMonth") val lastMonth: EarningDetailsDto,
    @SerializedName("today") val today: Int,
    @SerializedName("thisWeek") val thisWeek: Int,
    @SerializedName("thisMonth") val thisMonth: Int
)
