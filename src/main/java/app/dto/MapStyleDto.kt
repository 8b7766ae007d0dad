/*
 * A map style named by a type string, with a URL that may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MapStyleDto(
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?
)
