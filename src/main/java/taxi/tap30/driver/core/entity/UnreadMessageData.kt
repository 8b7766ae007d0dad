package taxi.tap30.driver.core.entity

data class UnreadMessageData(val unreadCount: List<UnreadMessageCount>) {

    fun countAll(): Int = unreadCount.sumBy { it.unreadCount }

    /**
     * Private messages are addressed to this driver alone, so an unread one counts as important.
     */
    fun containsImportant(): Boolean =
        unreadCount.any { it.type == MessageCategory.PRIVATE_TYPE && it.unreadCount > 0 }
}
