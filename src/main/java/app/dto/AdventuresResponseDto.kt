/*
 * Gson wrapper for the list found under the adventures key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AdventuresResponseDto(
    @SerializedName("adventures") val adventures: List<Adventure>
)
