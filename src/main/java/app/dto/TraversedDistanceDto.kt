/*
 * Wraps a traversed distance value with its preview title and description and its full title and
 * description, nested under the traversedDistance key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TraversedDistanceDto(
    @SerializedName("traversedDistance") val traversedDistance: TraversedDistance
) {
    data class TraversedDistance(
        @SerializedName("value") val value: Double,
        @SerializedName("previewTitle") val previewTitle: String,
        @SerializedName("previewDescription") val previewDescription: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String
    )
}
