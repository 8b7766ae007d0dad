/*
 * One video: its id, title, link and thumbnail link, and whether it has been seen.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String,
    @SerializedName("thumbnailLink") val thumbnailLink: String,
    @SerializedName("seen") val seen: Boolean
)
