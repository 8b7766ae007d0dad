package app.dto

import json.JsonName

data class DriveReceipt2(
    @JsonName("title") val title: String,
    @JsonName("items") val driveReceiptItemDto: List<DriveReceiptItemDto>
)
