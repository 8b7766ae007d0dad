/*
 * Pairs one color with the text that explains it.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LegendDto(
    @SerializedName("color") val color: String,
    @SerializedName("text") val text: String
)
