/*
 * A receipt line with a title, a Double price and whether it is highlighted.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveReceiptItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("price") val price: Double,
    @SerializedName("isHighlighted") val isHighlighted: Boolean
)
