/*
 * A traversed distance, held as a single Double in its own type.
 */
package taxi.tap30.driver.core.entity

data class CompetitorTraversedDistance(val distance: Double)
