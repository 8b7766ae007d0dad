/*
 * Holds the error code and optional message that Gson reads from an error body.
 */
package app.dto

import com.google.gson.annotations.SerializedName

internal data class ErrorDto(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String? = null,
)
