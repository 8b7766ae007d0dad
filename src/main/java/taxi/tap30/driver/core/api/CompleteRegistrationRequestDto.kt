/*
 * Registration body: the profile, plus a referral code that may be null.
 */
package taxi.tap30.driver.core.api

import app.dto.ProfileDto
import com.google.gson.annotations.SerializedName

data class CompleteRegistrationRequestDto(
    @SerializedName("profile") val profile: ProfileDto,
    @SerializedName("referralCode") val referralCode: String?
)
