/*
 * The last dashboard message together with the dashboard message count.
 */
package taxi.tap30.driver.core.entity

data class InboxInfo(
    val lastDashboardMessage: DriverInboxMessage,
    val dashboardMessagesCount: Int
)
