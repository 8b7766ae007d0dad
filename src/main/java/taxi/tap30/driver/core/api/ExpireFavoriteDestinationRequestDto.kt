package taxi.tap30.driver.core.api

import json.JsonName

data class ExpireFavoriteDestinationRequestDto(
    @JsonName("favoriteDestinationId") val favoriteDestinationId: String
)
