/*
 * Request body naming one favorite destination to activate, sent as favoriteDestinationId.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class ActivateFavoriteDestinationRequestDto(
    @SerializedName("favoriteDestinationId") val favoriteDestinationId: String
)
