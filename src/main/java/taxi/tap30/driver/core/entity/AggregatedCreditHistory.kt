package taxi.tap30.driver.core.entity

data class AggregatedCreditHistory(
    val title: String,
    @get:JvmName("getDate") val date: TimeEpoch,
    val creditHistories: List<CreditHistory>
) {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(title: String, date: Long, creditHistories: List<CreditHistory>) =
            AggregatedCreditHistory(title, TimeEpoch(date), creditHistories)
    }
}
