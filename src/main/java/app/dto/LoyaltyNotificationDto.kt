/*
 * A loyalty notification: a type that picks one of four kinds, plus a title and a description.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyNotificationDto(
    @SerializedName("type") val type: LoyaltyNotificationTypeDto,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
