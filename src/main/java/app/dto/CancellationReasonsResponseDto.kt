/*
 * Gson wrapper for the list of reasons under the reasons key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CancellationReasonsResponseDto(
    @SerializedName("reasons") val reasons: List<CancellationReasonDto>
)
