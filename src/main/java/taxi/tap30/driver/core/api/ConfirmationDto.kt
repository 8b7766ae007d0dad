/*
 * Body holding one code string under the JSON key code.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class ConfirmationDto(
    @SerializedName("code") val code: String
)
