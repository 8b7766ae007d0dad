/*
 * A payment transaction given by a URL and a token.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PaymentTransactionDto(
    @SerializedName("url") val url: String,
    @SerializedName("token") val token: String
)
