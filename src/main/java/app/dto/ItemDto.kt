/*
 * An item with a title, a description that may be null, and a display style from StyleDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("style") val style: StyleDto
)
