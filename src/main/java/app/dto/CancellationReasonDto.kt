package app.dto

import json.JsonName

data class CancellationReasonDto(
    @JsonName("text") val text: String,
    @JsonName("code") val code: String,
    @JsonName("notice") val notice: String?,
    @JsonName("inactivateUntil") val inactivateUntilTimeStamp: Long?
)
