package app.dto

import json.JsonName
import taxi.tap30.driver.core.api.LineOptOutReason

data class LineOptOutResult(
    @JsonName("reasons") val reasons: List<LineOptOutReason>
)
