/*
 * Wraps one cancellation code, read from or written to the JSON key "code".
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CancellationCodeDto(
    @field:SerializedName("code") val code: String
)
