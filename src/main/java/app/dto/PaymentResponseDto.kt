/*
 * Wraps the payment transaction under the paymentTransaction key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PaymentResponseDto(
    @SerializedName("paymentTransaction") val paymentTransaction: PaymentTransactionDto
)
