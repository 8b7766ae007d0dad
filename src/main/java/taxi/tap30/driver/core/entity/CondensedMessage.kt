/*
 * Short form of an inbox message: id, category, title, short text, date and read flag.
 */
package taxi.tap30.driver.core.entity

data class CondensedMessage(
    val id: String,
    val category: MessageCategory,
    val title: String,
    val shortMessage: String,
    val date: TimeEpoch,
    val read: Boolean
)
