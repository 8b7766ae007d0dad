/*
 * A titled receipt; its items key maps to driveReceiptItemDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveReceipt2(
    @SerializedName("title") val title: String,
    @SerializedName("items") val driveReceiptItemDto: List<DriveReceiptItemDto>
)
