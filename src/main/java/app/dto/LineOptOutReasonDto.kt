/*
 * A line opt-out reason: a code, with text that may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LineOptOutReasonDto(
    @SerializedName("code") val code: String,
    @SerializedName("text") val text: String?
)
