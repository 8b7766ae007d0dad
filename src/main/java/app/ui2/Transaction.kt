package app.ui2

import taxi.tap30.driver.core.entity.CreditHistory

/**
 * One day of the transactions list: its title, its date as text and the credit changes of that day.
 */
data class Transaction(val title: String?, val dateTitle: String, val creditHistoryList: List<CreditHistory>)
