/*
 * Wraps an icon's URL, read from the url key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class IconDto(
    @SerializedName("url") val url: String
)
