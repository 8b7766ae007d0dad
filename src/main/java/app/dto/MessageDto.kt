package app.dto

import json.JsonName

data class MessageDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("imageUrl") val imageUrl: String?,
    @JsonName("content") val content: String,
    @JsonName("date") val date: Long,
    @JsonName("read") val read: Boolean,
    @JsonName("attachments") val attachments: List<MessageAttachmentDto>?
)
