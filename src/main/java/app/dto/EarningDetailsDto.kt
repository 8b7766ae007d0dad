/*
 * A sum together with its list of earning details.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EarningDetailsDto(
    @SerializedName("sum") val sum: Int,
    @SerializedName("details") val details: List<EarningDetailsItemDto>
)
