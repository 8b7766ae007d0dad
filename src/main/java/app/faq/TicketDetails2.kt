/*
 * A ticket's full details as Gson reads them: id, title, status, creation time as a Long, body,
 * comments, seen flag, whether commenting is enabled, and its detailed fields.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class TicketDetails2(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: TicketStatus2,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("body") val body: String,
    @SerializedName("comments") val comments: List<Comment2>,
    @SerializedName("seen") val seen: Boolean,
    @SerializedName("commentEnable") val commentEnable: CommentEnable,
    @SerializedName("fields") val fields: List<TicketDetailedField>
)
