/*
 * Holds a ticket's title, status, body, optional ride id, comments and seen flag as Gson parses
 * them.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TicketDetailDto(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: TicketStatus2,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("body") val body: String,
    @SerializedName("rideId") val rideId: Int?,
    @SerializedName("comments") val comments: List<CommentDto>,
    @SerializedName("seen") val seen: Boolean,
)
