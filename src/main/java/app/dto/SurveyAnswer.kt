package app.dto

import json.JsonName

data class SurveyAnswer(
    @JsonName("id") val id: Int,
    @JsonName("questionId") val questionId: String
)
