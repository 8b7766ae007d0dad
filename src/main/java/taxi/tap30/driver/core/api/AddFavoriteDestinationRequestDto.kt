/*
 * Request body for adding a favorite destination, nesting AddFavoriteDestinationDto under
 * favoriteDestination.
 */
package taxi.tap30.driver.core.api

import app.dto.AddFavoriteDestinationDto
import com.google.gson.annotations.SerializedName

data class AddFavoriteDestinationRequestDto(
    @SerializedName("favoriteDestination") val favoriteDestination: AddFavoriteDestinationDto
)
