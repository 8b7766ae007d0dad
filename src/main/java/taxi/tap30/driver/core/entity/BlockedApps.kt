package taxi.tap30.driver.core.entity

/**
 * Package names first and, at the same index, the message to show for that app.
 */
data class BlockedApps(val apps: Pair<List<String>, List<String>>)
