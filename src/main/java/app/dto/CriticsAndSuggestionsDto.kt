/*
 * Two lists of strings, one of critics and one of suggestions, each with its own title.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CriticsAndSuggestionsDto(
    @SerializedName("criticsTitle") val criticsTitle: String,
    @SerializedName("critics") val critics: List<String>,
    @SerializedName("suggestionsTitle") val suggestionsTitle: String,
    @SerializedName("suggestions") val suggestions: List<String>
)
