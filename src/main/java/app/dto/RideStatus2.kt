/*
 * A ride's stages from driver assignment to finish, or canceled.
 */
package app.dto

enum class RideStatus2 {
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    FINISHED,
    CANCELED
}
