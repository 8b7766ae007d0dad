/*
 * Gson request body wrapping the chosen settlement type under settlementType.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class UpdateSettlementTypeRequestDto(
    @SerializedName("settlementType") val settlementType: SettlementTypeDto
)
