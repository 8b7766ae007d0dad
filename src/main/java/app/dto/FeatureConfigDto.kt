package app.dto

import json.JsonName

/**
 * This holds a single flag, and its JSON key is enable, not enabled.
 */
data class FeatureConfigDto(
    @JsonName("enable") val enable: Boolean
)
