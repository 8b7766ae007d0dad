/*
 * Whether a FAQ question needs a ride: not, optionally, or always.
 */
package taxi.tap30.driver.core.entity

enum class RideRequirement {
    NOT_REQUIRED,
    OPTIONAL,
    REQUIRED
}
