/*
 * Settlement schedule choice: daily, or on demand.
 */
package taxi.tap30.driver.core.entity

enum class SettlementType {
    DAILY,
    ON_DEMAND
}
