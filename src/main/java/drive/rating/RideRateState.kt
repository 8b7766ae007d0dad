/*
 * Rating state of a single ride, keyed by rideId, and subclasses add the rate.
 */
package drive.rating

import taxi.tap30.driver.core.entity.RideId

sealed class EntityRateState(
    open val rideId: RideId
)
