package app.dto

import json.JsonName

/**
 * Carries only the on/off flag, and no threshold amount travels here.
 */
data class PositiveCreditThresholdDto(
    @field:JsonName("isEnabled") val isEnabled: Boolean
)
