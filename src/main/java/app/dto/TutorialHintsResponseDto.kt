package app.dto

import json.JsonName

data class TutorialHintsResponseDto(
    @JsonName("hints") val hints: List<HintDto>
)
