package app.dto

import json.JsonName

data class DriverRatingDto(
    @JsonName("averageScore") val averageScore: Float,
    @JsonName("averageScoreText") val averageScoreText: String,
    @JsonName("scoreDescription") val scoreDescription: String,
    @JsonName("scoreColor") val scoreColor: String,
    @JsonName("hasComment") val hasComment: Boolean,
    @JsonName("termsAndConditionsUrl") val termsAndConditionsUrl: String,
    @JsonName("comments") val comments: List<String>?,
    @JsonName("criticsAndSuggestions") val criticsAndSuggestions: CriticsAndSuggestionsDto?,
    @JsonName("termsAndConditions") val termsAndConditions: List<InformativeMessageDto>
)
