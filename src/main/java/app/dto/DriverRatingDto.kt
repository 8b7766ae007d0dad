/*
 * Rating data: the average score as a Float and as text, a score description and color, a comment
 * flag, and the terms and conditions as a URL and as a list. The comments and the critics and
 * suggestions may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverRatingDto(
    @SerializedName("averageScore") val averageScore: Float,
    @SerializedName("averageScoreText") val averageScoreText: String,
    @SerializedName("scoreDescription") val scoreDescription: String,
    @SerializedName("scoreColor") val scoreColor: String,
    @SerializedName("hasComment") val hasComment: Boolean,
    @SerializedName("termsAndConditionsUrl") val termsAndConditionsUrl: String,
    @SerializedName("comments") val comments: List<String>?,
    @SerializedName("criticsAndSuggestions") val criticsAndSuggestions: CriticsAndSuggestionsDto?,
    @SerializedName("termsAndConditions") val termsAndConditions: List<InformativeMessageDto>
)
