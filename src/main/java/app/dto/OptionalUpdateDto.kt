package app.dto

import json.JsonName

/**
 * faqUrl is the only nullable field; version is a String here, not an Int.
 */
data class OptionalUpdateDto(
    @JsonName("message") val message: String,
    @JsonName("latestVersionUrl") val latestVersionUrl: String,
    @JsonName("version") val version: String,
    @JsonName("faqUrl") val faqUrl: String?
)
