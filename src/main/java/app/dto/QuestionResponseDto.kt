package app.dto

import json.JsonName

/**
 * choices defaults to an empty list. id is a String here, but an Int in Choice.
 */
data class QuestionResponseDto(
    @JsonName("choices") val choices: List<Choice> = emptyList(),
    @JsonName("id") val id: String,
    @JsonName("question") val question: String,
)
