/*
 * A favorite destination: id, label, CategoryDto and location, plus an Int activation value.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FavoriteDestinationDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("category") val category: CategoryDto,
    @SerializedName("location") val location: LocationDto,
    @SerializedName("activation") val activation: Int
)
