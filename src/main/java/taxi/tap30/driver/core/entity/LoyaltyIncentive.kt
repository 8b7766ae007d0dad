/*
 * One incentive of a loyalty level, with its title, description and icon.
 */
package taxi.tap30.driver.core.entity

data class LoyaltyIncentive(
    val title: String,
    val description: String,
    val icon: Icon
)
