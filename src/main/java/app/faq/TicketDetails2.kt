package app.faq

import json.JsonName

data class TicketDetails2(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("status") val status: TicketStatus2,
    @JsonName("createdAt") val createdAt: Long,
    @JsonName("body") val body: String,
    @JsonName("comments") val comments: List<Comment2>,
    @JsonName("seen") val seen: Boolean,
    @JsonName("commentEnable") val commentEnable: CommentEnable,
    @JsonName("fields") val fields: List<TicketDetailedField>
)
