/*
 * A support ticket: id, title, status, creation time as a Long, a ride id that may be null, its
 * comments, and whether it has been seen.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TicketDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: TicketStatus2,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("rideId") val rideId: Int?,
    @SerializedName("comments") val comments: List<CommentDto>,
    @SerializedName("seen") val seen: Boolean
)
