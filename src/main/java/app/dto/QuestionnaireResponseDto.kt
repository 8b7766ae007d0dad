/*
 * Wraps the list of QuestionResponseDto entries that Gson reads from the questions key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class QuestionnaireResponseDto(
    @SerializedName("questions") val questions: List<QuestionResponseDto>,
)
