package app.dto

import json.JsonName

/**
 * The response has to carry a questions list, which is non-nullable.
 */
data class QuestionnaireResponseDto(
    @JsonName("questions") val questions: List<QuestionResponseDto>,
)
