/*
 * Carries what Gson parses from a driver background-check reply: the price, the check status and
 * the payment status.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CheckDriverBackgroundResponseDto(
    @SerializedName("price") val price: Int,
    @SerializedName("status") val status: BackgroundStatusDto,
    @SerializedName("paymentStatus") val paymentStatus: BackgroundPaymentStatusDto,
)
