package taxi.tap30.driver.core.api

import json.JsonName

data class ActivateFavoriteDestinationRequestDto(
    @JsonName("favoriteDestinationId") val favoriteDestinationId: String
)
