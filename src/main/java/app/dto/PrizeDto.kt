/*
 * A prize's title and its integer amount.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PrizeDto(
    @SerializedName("title") val title: String,
    @SerializedName("prize") val prize: Int
)
