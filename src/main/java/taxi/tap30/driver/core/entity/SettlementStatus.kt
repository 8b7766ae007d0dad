/*
 * Status of the settlement setting: active, inactive or pending.
 */
package taxi.tap30.driver.core.entity

enum class SettlementStatus {
    ACTIVE,
    INACTIVE,
    PENDING
}
