package taxi.tap30.driver.core.entity

data class AggregatedCreditHistory(
    val title: String,
    @get:JvmName("getDate") val date: TimeEpoch,
    val creditHistories: List<CreditHistory>
)
