package taxi.tap30.driver.core.api

import json.JsonName

data class ViewTutorialHintsRequestDto(
    @JsonName("keys") val keys: List<String>
)
