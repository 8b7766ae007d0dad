package app.dto

import json.JsonName

data class TicketDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("status") val status: TicketStatus2,
    @JsonName("createdAt") val createdAt: Long,
    @JsonName("rideId") val rideId: Int?,
    @JsonName("comments") val comments: List<CommentDto>,
    @JsonName("seen") val seen: Boolean
)
