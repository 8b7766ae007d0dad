/*
 * Request body that sends a free-text comment along with the survey's question answers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SurveySubmitRequestDto(
    @SerializedName("comment") val comment: String,
    @SerializedName("questions") val questions: List<SurveyAnswer>
)
