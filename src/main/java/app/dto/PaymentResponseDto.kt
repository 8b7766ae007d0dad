package app.dto

import json.JsonName

data class PaymentResponseDto(
    @JsonName("paymentTransaction") val paymentTransaction: PaymentTransactionDto
)
