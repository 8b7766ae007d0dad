package app.dto

import json.JsonName

/**
 * Renaming the url property leaves the JSON key "link" unchanged.
 */
data class MessageAttachmentDto(
    @field:JsonName("type") val type: AttachmentType,
    @field:JsonName("title") val title: String,
    @field:JsonName("link") val url: String
)
