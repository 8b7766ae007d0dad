/*
 * Lists the user's rewards, each of them a QuestReward subtype.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RewardsDto(
    @SerializedName("userRewards") val userRewards: List<QuestReward>
)
