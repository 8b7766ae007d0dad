/*
 * Request body sending profile info under the JSON key "credential".
 */
package taxi.tap30.driver.core.api

import app.dto.ProfileInfoView
import com.google.gson.annotations.SerializedName

data class RegisterOrLoginRequestDto(
    @SerializedName("credential")
    val credential: ProfileInfoView
)
