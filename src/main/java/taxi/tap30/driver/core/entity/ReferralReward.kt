/*
 * Referral totals for referees and revenue, with a title and a description.
 */
package taxi.tap30.driver.core.entity

data class ReferralReward(
    val totalNumberOfReferees: Int,
    val totalReferralRevenue: Int,
    val title: String,
    val description: String
)
