package app.dto

import json.JsonName

data class CriticsAndSuggestionsDto(
    @JsonName("criticsTitle") val criticsTitle: String,
    @JsonName("critics") val critics: List<String>,
    @JsonName("suggestionsTitle") val suggestionsTitle: String,
    @JsonName("suggestions") val suggestions: List<String>
)
