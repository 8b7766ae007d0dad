package app.dto

import json.JsonName

data class UnreadMessageCountDto(
    @JsonName("type") val type: String,
    @JsonName("unreadCount") val unreadCount: Int
)
