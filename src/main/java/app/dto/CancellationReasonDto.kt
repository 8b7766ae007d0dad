/*
 * A cancellation reason with text, code, an optional notice and an optional timestamp; the
 * inactivateUntil key maps to inactivateUntilTimeStamp.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CancellationReasonDto(
    @SerializedName("text") val text: String,
    @SerializedName("code") val code: String,
    @SerializedName("notice") val notice: String?,
    @SerializedName("inactivateUntil") val inactivateUntilTimeStamp: Long?
)
