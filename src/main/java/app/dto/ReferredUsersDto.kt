/*
 * Wraps the list of referred users.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ReferredUsersDto(
    @SerializedName("referredUsers") val referredUsers: List<ReferredUserDto>
)
