/*
 * Payment start body for PaymentApi.initiatePayment: an integer amount and a source string.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class InitPaymentRequestDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("source") val source: String
)
