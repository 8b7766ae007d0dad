package app.dto

import json.JsonName

data class CreditData(
    @JsonName("credit") val credit: CreditDto
)
