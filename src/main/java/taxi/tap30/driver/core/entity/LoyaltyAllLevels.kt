/*
 * All loyalty levels in one list under a common title.
 */
package taxi.tap30.driver.core.entity

data class LoyaltyAllLevels(
    val title: String,
    val levels: List<LoyaltyLevel>
)
