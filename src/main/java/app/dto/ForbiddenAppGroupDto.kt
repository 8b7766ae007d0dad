/*
 * Groups forbidden apps with one message that is shown for the whole group.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ForbiddenAppGroupDto(
    @SerializedName("apps") val apps: List<ForbiddenAppDto>,
    @SerializedName("message") val message: String
)
