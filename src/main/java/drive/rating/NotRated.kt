package drive.rating

import taxi.tap30.driver.core.entity.RideId

/**
 * A [EntityRateState] for a ride [rideId] not rated by driver.
 */
data class NotRated(
    override val rideId: RideId
) : EntityRateState(rideId)
