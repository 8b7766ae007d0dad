/*
 * Serializable badge with an icon, a text, a description and whether the badge is earned.
 */
package app.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EarnedBadge(
    @SerializedName("icon") val icon: Icon,
    @SerializedName("text") val text: String,
    @SerializedName("description") val description: String,
    @SerializedName("isEarned") val isEarned: Boolean
) : Serializable {

    /**
     * Icon is Serializable too, since every field of a Serializable badge must be.
     */
    data class Icon(
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String
    ) : Serializable
}
