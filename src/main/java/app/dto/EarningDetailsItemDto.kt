/*
 * One earning amount with its label and an Int datePart.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EarningDetailsItemDto(
    @SerializedName("earning") val earning: Int,
    @SerializedName("label") val label: String,
    @SerializedName("datePart") val datePart: Int
)
