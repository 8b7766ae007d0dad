/*
 * A loyalty mission's step prize, its overall prize and its progress as done out of total.
 */
package taxi.tap30.driver.core.entity

data class LoyaltyMission(
    val stepPrize: Prize,
    val prize: Prize,
    val done: Int,
    val total: Int
)
