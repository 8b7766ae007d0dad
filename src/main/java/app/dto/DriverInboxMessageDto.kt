/*
 * Inbox message with a subject and body. createdAt may be null, and imageUrl and unread default to
 * null, so Kotlin callers may leave them out.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverInboxMessageDto(
    @SerializedName("subject") val subject: String,
    @SerializedName("body") val body: String,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("unread") val unread: Boolean? = null
)
