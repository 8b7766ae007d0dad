package app.dto

import json.JsonName

/**
 * Both flags are non-nullable Booleans, so a null value cannot be represented.
 */
data class TipConfig(
    @field:JsonName("enable") val enable: Boolean,
    @field:JsonName("showAnnouncement") val showAnnouncement: Boolean
)
