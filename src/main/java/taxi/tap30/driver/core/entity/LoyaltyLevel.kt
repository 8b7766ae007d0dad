/*
 * A loyalty level with its minimum score, colour, icon and incentives.
 */
package taxi.tap30.driver.core.entity

data class LoyaltyLevel(
    val title: String,
    val description: String,
    val icon: Icon,
    val minScore: Int,
    val color: String,
    val incentives: List<LoyaltyIncentive>
)
