/*
 * A comment as two strings: its author and its text.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CommentDto(
    @SerializedName("author") val author: String,
    @SerializedName("text") val text: String
)
