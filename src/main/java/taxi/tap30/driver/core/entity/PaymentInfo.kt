package taxi.tap30.driver.core.entity

data class PaymentInfo(
    val amount: Long,
    val source: PaymentSource
)
