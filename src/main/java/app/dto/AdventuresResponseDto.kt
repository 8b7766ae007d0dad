package app.dto

import json.JsonName

data class AdventuresResponseDto(
    @JsonName("adventures") val adventures: List<Adventure>
)
