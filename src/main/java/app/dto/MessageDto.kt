/*
 * One message: title, content, a date as a Long and a read flag, plus an image URL and an
 * attachment list that may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("content") val content: String,
    @SerializedName("date") val date: Long,
    @SerializedName("read") val read: Boolean,
    @SerializedName("attachments") val attachments: List<MessageAttachmentDto>?
)
