/*
 * Holds banking details read by Gson; every field is nullable, and firsName reads the firstName
 * key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BankingInfoDto(
    @SerializedName("firstName") val firsName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("bank") val bank: BankDto?
)
