/*
 * The unread count for one message type, which is named by a string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class UnreadMessageCountDto(
    @SerializedName("type") val type: String,
    @SerializedName("unreadCount") val unreadCount: Int
)
