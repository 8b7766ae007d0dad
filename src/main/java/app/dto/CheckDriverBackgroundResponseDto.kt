package app.dto

import json.JsonName

/**
 * Price, check status and payment status arrive together, and none of them may be null.
 */
data class CheckDriverBackgroundResponseDto(
    @JsonName("price") val price: Int,
    @JsonName("status") val status: BackgroundStatusDto,
    @JsonName("paymentStatus") val paymentStatus: BackgroundPaymentStatusDto,
)
