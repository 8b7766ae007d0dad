/*
 * A loyalty level's state: locked, active, frozen, done or final.
 */
package taxi.tap30.driver.core.entity

enum class LoyaltyLevelStatus {
    LOCKED,
    ACTIVE,
    FREEZE,
    DONE,
    FINAL
}
