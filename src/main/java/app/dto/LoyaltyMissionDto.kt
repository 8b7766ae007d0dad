/*
 * A loyalty mission's progress as done out of total, with a per-step prize and the mission prize.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyMissionDto(
    @SerializedName("stepPrize") val stepPrize: PrizeDto,
    @SerializedName("prize") val prize: PrizeDto,
    @SerializedName("done") val done: Int,
    @SerializedName("total") val total: Int
)
