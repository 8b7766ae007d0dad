/*
 * Gson shape of a favorite destination without the id and activation that FavoriteDestinationDto
 * carries.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AddFavoriteDestinationDto(
    @SerializedName("label") val label: String,
    @SerializedName("category") val category: CategoryDto,
    @SerializedName("location") val location: LocationDto
)
