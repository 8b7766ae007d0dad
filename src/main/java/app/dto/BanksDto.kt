/*
 * Gson wrapper for the list under the banks key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BanksDto(
    @SerializedName("banks") val banks: List<BankDto>
)
