package app.dto

import json.JsonName

data class CancellationReasonsResponseDto(
    @JsonName("reasons") val reasons: List<CancellationReasonDto>
)
