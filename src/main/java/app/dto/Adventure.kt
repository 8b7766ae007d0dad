/*
 * Serializable Gson model of an adventure: an id, a title and its list of levels.
 */
package app.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Adventure(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("levels") val levels: List<AdventureLevel>
) : Serializable
