/*
 * One credit transaction: an Int amount with its currency, a message, a string date and a text
 * color for the amount.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CreditHistoryDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("message") val message: String,
    @SerializedName("date") val date: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("amountTextColor") val amountTextColor: String
)
