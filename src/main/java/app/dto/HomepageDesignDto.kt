package app.dto

import json.JsonName

data class HomepageDesignDto(
    @JsonName("type") val type: Type
) {
    enum class Type {
        LOW_ACCEPTANCE_RATE,
        HIGH_ACCEPTANCE_RATE,
        NO_ACTIVITY
    }
}
