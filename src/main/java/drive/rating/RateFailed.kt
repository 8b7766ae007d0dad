package drive.rating

import taxi.tap30.driver.core.entity.RideId

/**
 * A [EntityRateState] for failed ride rating by driver
 *
 * @property rate final ride rating which was being posted
 * @property exception the exception that made the rating fail
 * @property errorMessage message describing the failure
 */
data class RateFailed(
    override val rideId: RideId,
    val rate: RideRate,
    val exception: Throwable,
    val errorMessage: String?
) : EntityRateState(rideId)
