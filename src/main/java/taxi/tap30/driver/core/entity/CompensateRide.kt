/*
 * A ride to compensate, with a compensation message that may be null.
 */
package taxi.tap30.driver.core.entity

data class CompensateRide(
    val rideId: RideId,
    val cancellationCompensationMessage: DriverMessage?
)
