/*
 * Tag grouping FAQ content as general or in-ride.
 */
package taxi.tap30.driver.core.entity

enum class FaqTag {
    GENERAL,
    IN_RIDE
}
