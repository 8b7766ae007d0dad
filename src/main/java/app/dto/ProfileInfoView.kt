/*
 * Carries only the phone number of a profile.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ProfileInfoView(
    @SerializedName("phoneNumber") val phoneNumber: String
)
