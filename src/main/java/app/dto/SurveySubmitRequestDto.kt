package app.dto

import json.JsonName

/**
 * The comment is non-null, so a string must always be sent alongside the answers.
 */
data class SurveySubmitRequestDto(
    @JsonName("comment") val comment: String,
    @JsonName("questions") val questions: List<SurveyAnswer>
)
