package taxi.tap30.driver.core.entity

data class TodayTipIncome(
    val amount: Int,
    val sinceTimeStamp: TimeEpoch,
    val message: String
)
