/*
 * Describes a loyalty level: its text, icon and color, the minimum score tied to it, and the
 * incentives it lists.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyLevelDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: IconDto,
    @SerializedName("minScore") val minScore: Int,
    @SerializedName("color") val color: String,
    @SerializedName("incentives") val incentives: List<LoyaltyIncentiveDto>
)
