/*
 * Referral totals, meaning the number of referees and the revenue from them, with a title and a
 * description to show.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ReferralRewardDto(
    @SerializedName("totalNumberOfReferees") val totalNumberOfReferees: Int,
    @SerializedName("totalReferralRevenue") val totalReferralRevenue: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
