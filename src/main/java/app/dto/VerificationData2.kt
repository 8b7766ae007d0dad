/*
 * A verification result: the user, a token, and a Tac that may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.Tac

data class VerificationData2(
    @SerializedName("user") val user: UserDto,
    @SerializedName("token") val token: String,
    @SerializedName("tac") val tac: Tac?
)
