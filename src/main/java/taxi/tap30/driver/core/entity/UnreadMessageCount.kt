/*
 * The number of unread messages in one message category.
 */
package taxi.tap30.driver.core.entity

data class UnreadMessageCount(
    val type: MessageCategory,
    val unreadCount: Int
)
