package drive.rating

import taxi.tap30.driver.core.entity.RideId

/**
 * A [EntityRateState] for posting new ride rating by driver.
 * @property rate ride rating being posted
 */
data class InProgress(
    override val rideId: RideId,
    val rate: RideRate
) : EntityRateState(rideId)
