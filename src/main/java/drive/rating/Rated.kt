package drive.rating

import taxi.tap30.driver.core.entity.RideId

/**
 * A [EntityRateState] for a ride rated by driver.
 *
 * @property rate final ride rating which was posted
 */
data class Rated(
    override val rideId: RideId,
    val rate: RideRate
) : EntityRateState(rideId)
