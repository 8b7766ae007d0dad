/*
 * A title with a list of loyalty levels.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyAllLevelsDto(
    @SerializedName("title") val title: String,
    @SerializedName("levels") val levels: List<LoyaltyLevelDto>
)
