/*
 * A payment tip's text and the background color it is shown on.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PaymentTipDto(
    @SerializedName("text") val text: String,
    @SerializedName("backgroundColor") val backgroundColor: String
)
