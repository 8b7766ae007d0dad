/*
 * Request body naming one favorite destination to expire, sent as favoriteDestinationId.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class ExpireFavoriteDestinationRequestDto(
    @SerializedName("favoriteDestinationId") val favoriteDestinationId: String
)
