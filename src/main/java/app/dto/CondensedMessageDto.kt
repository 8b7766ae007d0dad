package app.dto

import json.JsonName

data class CondensedMessageDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("shortMessage") val shortMessage: String,
    @JsonName("date") val date: Long,
    @JsonName("read") val read: Boolean
)
