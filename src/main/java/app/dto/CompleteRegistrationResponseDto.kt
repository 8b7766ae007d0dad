/*
 * Carries the user object returned under "user" when registration completes.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CompleteRegistrationResponseDto(
    @field:SerializedName("user") val user: UserDto
)
