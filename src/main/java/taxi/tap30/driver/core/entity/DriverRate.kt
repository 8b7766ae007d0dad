/*
 * A yes-or-no rate, as given for a ride in drive history.
 */
package taxi.tap30.driver.core.entity

enum class DriverRate {
    YES,
    NO
}
