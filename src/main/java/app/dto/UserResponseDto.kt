/*
 * Wraps a user under the user key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class UserResponseDto(
    @SerializedName("user") val user: UserDto
)
