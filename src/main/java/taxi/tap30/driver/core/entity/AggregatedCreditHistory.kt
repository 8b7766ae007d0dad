package taxi.tap30.driver.core.entity

data class AggregatedCreditHistory(
    val title: String,
    val date: TimeEpoch,
    val creditHistories: List<CreditHistory>
)
