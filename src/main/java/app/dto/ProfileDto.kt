/*
 * Maps a user profile to and from JSON, with each key equal to its property name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only firstName and lastName are non-null; ssn, email, emailVerified, phoneNumber and pictureUrl
 * may be null.
 */
data class ProfileDto(
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("lastName") val lastName: String,
    @field:SerializedName("ssn") val ssn: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("emailVerified") val emailVerified: Boolean?,
    @field:SerializedName("phoneNumber") val phoneNumber: String?,
    @field:SerializedName("pictureUrl") val pictureUrl: String?
)
