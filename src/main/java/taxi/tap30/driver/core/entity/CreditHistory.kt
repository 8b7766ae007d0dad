package taxi.tap30.driver.core.entity

/**
 * Amount is a whole Int; currency and text colour are plain strings.
 */
data class CreditHistory(
    val amount: Int,
    val text: String,
    val date: TimeEpoch,
    val currency: String,
    val amountTextColor: String
)
