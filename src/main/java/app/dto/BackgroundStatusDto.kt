package app.dto

import json.JsonName

data class BackgroundStatusDto(
    @JsonName("state") val state: State,
    @JsonName("description") val description: String?
) {
    enum class State {
        NOT_STARTED,
        REVIEWING,
        DONE
    }
}
