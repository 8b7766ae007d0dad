/*
 * Gson request body naming a referred person by phone and name.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class SubmitReferralRequestDto(
    @SerializedName("referredPhone") val referredPhone: String,
    @SerializedName("referredName") val referredName: String
)
