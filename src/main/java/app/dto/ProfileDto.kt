package app.dto

import json.JsonName

/**
 * Only the two names are non-null, and every other field, including emailVerified, may arrive
 * null.
 */
data class ProfileDto(
    @field:JsonName("firstName") val firstName: String,
    @field:JsonName("lastName") val lastName: String,
    @field:JsonName("ssn") val ssn: String?,
    @field:JsonName("email") val email: String?,
    @field:JsonName("emailVerified") val emailVerified: Boolean?,
    @field:JsonName("phoneNumber") val phoneNumber: String?,
    @field:JsonName("pictureUrl") val pictureUrl: String?
)
