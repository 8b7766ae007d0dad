/*
 * One loyalty incentive: a title, a description and an icon given by URL.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyIncentiveDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: IconDto
)
