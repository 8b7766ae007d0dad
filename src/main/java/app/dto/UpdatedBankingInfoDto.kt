/*
 * Banking details after an update: a first and last name, an IBAN in the core IbanNumber type, and
 * a shop name that may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.IbanNumber

data class UpdatedBankingInfoDto(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("iban") val iban: IbanNumber,
    @SerializedName("shopName") val shopName: String?
)
