package app.dto

import json.JsonName

data class DriverInboxMessageDto(
    @JsonName("subject") val subject: String,
    @JsonName("body") val body: String,
    @JsonName("createdAt") val createdAt: String?,
    @JsonName("imageUrl") val imageUrl: String? = null,
    @JsonName("unread") val unread: Boolean? = null
)
