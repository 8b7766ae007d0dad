/*
 * SOS settings: whether they are enabled, the SMS and dialog texts, and the list of numbers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SosDataDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("smsText") val smsText: String,
    @SerializedName("dialogText") val dialogText: String,
    @SerializedName("numbers") val numbers: List<String>
)
