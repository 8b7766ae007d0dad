/*
 * One service category: its type as a plain string, image URLs for the map and for the icon, and a
 * title and a description.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ServiceCategoryDto(
    @SerializedName("type") val type: String,
    @SerializedName("mapImageUrl") val mapImageUrl: String,
    @SerializedName("iconImageUrl") val iconImageUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
