/*
 * Holds a message's title and body text as read from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class InformativeMessageDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
