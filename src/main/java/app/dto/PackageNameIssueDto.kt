package app.dto

import json.JsonName

data class PackageNameIssueDto(
    @JsonName("helpUrl") val helpUrl: String
)
