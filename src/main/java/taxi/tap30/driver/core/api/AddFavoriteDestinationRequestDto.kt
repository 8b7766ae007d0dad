package taxi.tap30.driver.core.api

import app.dto.AddFavoriteDestinationDto
import json.JsonName

data class AddFavoriteDestinationRequestDto(
    @JsonName("favoriteDestination") val favoriteDestination: AddFavoriteDestinationDto
)
