package app.dto

import json.JsonName
import taxi.tap30.driver.domain.entity.TutorialPayload

/**
 * The payload defaults to null, so a hint may carry only its key.
 */
data class HintDto(
    @JsonName("key") val key: HintKey,
    @JsonName("payload") val payload: TutorialPayload? = null
)
