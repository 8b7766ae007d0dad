package app.dto

import json.JsonName

data class SosDataDto(
    @JsonName("enabled") val enabled: Boolean,
    @JsonName("smsText") val smsText: String,
    @JsonName("dialogText") val dialogText: String,
    @JsonName("numbers") val numbers: List<String>
)
