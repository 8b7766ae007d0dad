package app.dto

import json.JsonName

/**
 * The response has to carry a questions list, which is non-nullable.
 */
data class QuestionnarieResponseDto(
    @JsonName("questions") val questions: List<QuestionResponseDto>,
)
