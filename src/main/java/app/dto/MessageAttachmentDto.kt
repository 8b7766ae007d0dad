/*
 * Describes one message attachment by its type, title and link.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "link" fills the Kotlin property url, so searches by either name must cover both.
 */
data class MessageAttachmentDto(
    @field:SerializedName("type") val type: AttachmentType,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("link") val url: String
)
