/*
 * Condensed message: id, title and shortMessage strings, the date as a Long, and whether it was
 * read.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CondensedMessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("shortMessage") val shortMessage: String,
    @SerializedName("date") val date: Long,
    @SerializedName("read") val read: Boolean
)
