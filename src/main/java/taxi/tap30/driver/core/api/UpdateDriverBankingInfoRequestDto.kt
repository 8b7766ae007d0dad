/*
 * Gson request body wrapping updated banking info under the bankingInfo key.
 */
package taxi.tap30.driver.core.api

import app.dto.UpdatedBankingInfoDto
import com.google.gson.annotations.SerializedName

data class UpdateDriverBankingInfoRequestDto(
    @SerializedName("bankingInfo") val bankingInfo: UpdatedBankingInfoDto
)
