/*
 * Bundles an optional proposal, current drive and upcoming drive with a polling interval in
 * milliseconds.
 */
package taxi.tap30.driver.core.entity

data class CurrentDriverStatusData(val proposal: DaltaTia?,
                                   val drive: Drive?,
                                   val upcomingDrive: Drive?,
                                   val pollingRateMillis: Long)
