package app.dto

import java.io.Serializable
import json.JsonName

data class EarnedBadge(
    @JsonName("icon") val icon: Icon,
    @JsonName("text") val text: String,
    @JsonName("description") val description: String,
    @JsonName("isEarned") val isEarned: Boolean
) : Serializable {

    data class Icon(
        @JsonName("imageUrl") val imageUrl: String,
        @JsonName("thumbnailUrl") val thumbnailUrl: String
    ) : Serializable
}
