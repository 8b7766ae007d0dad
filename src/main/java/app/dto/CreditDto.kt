/*
 * The credit balance, kept as a string rather than a number.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CreditDto(
    @SerializedName("balance") val balance: String
)
