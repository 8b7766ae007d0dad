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
) {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(amount: Int, text: String, date: Long, currency: String, amountTextColor: String) =
            CreditHistory(amount, text, TimeEpoch(date), currency, amountTextColor)
    }
}
