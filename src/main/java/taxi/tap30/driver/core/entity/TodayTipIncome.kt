/*
 * Today's tip amount, start time and message; create builds it from epoch milliseconds for Java.
 */
package taxi.tap30.driver.core.entity

data class TodayTipIncome(
    val amount: Int,
    val sinceTimeStamp: TimeEpoch,
    val message: String
) {
    companion object {
        @JvmStatic
        fun create(amount: Int, sinceTimeStamp: Long, message: String) = TodayTipIncome(amount, TimeEpoch(sinceTimeStamp), message)
    }
}
