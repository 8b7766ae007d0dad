/*
 * Wraps a response whose only content is the string under result.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class VoidDto(
    @SerializedName("result") val result: String
)
