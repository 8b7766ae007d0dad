/*
 * Pairs earning details for today, this week and last month with integer totals for today, the
 * week and the month.
 */
package taxi.tap30.driver.core.entity

data class Earning(
        val todayDetails: EarningDetails,
        val thisWeekDetails: EarningDetails,
        val lastMonth: EarningDetails,
        val today: Int,
        val thisWeek: Int,
        val thisMonth: Int
)
