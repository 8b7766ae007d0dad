/*
 * Ride states from driver assignment through arrival and boarding to finished or canceled.
 */
package taxi.tap30.driver.core.entity

enum class RideStatus {
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    FINISHED,
    CANCELED
}
