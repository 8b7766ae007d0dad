/*
 * A tag made of four strings, id, name, icon and color, also used as the labels of history rides.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DaltaTiaTagDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("color") val color: String
)
