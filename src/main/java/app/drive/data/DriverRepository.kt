package app.drive.data

import app.dto.LineOptOutResult
import app.favorite.FavoriteDestinationEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.Car
import taxi.tap30.driver.core.entity.CreateFavoriteDestination
import taxi.tap30.driver.core.entity.CurrentDriverStatusData
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverInboxMessage
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus
import taxi.tap30.driver.core.entity.Performance
import taxi.tap30.driver.core.entity.PerformanceInfo
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ReferralInfo
import taxi.tap30.driver.core.entity.ReferralReward
import taxi.tap30.driver.core.entity.ReferredUser
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.User

/**
 * A repository that acts as single source of data for driver related data point.
 */
interface DriverRepository {
    /**
     * Get user information
     */
    fun getUser(): Single<User>

    /**
     * Returns the current driver status
     */
    suspend fun getCurrentDriverStatus(id: String?): CurrentDriverStatusData

    /**
     * Returns the current selected car category
     */
    suspend fun getSelectedCarCategory(): ServiceCategoryType

    /**
     * Update driver status
     */
    suspend fun setDriverOnlineStatus(status: DriverStatus)

    /**
     * Select the normal car category
     *
     * @param reason the opt-out reason
     */
    suspend fun selectNormalCarCategory(reason: LineOptOutReason, endOfDrive: String?)

    /**
     * Select the line car category
     */
    suspend fun selectLineCarCategory()

    /**
     * Returns the car category changes
     */
    suspend fun getCarCategoryChanges(): ReceiveChannel<ServiceCategoryType>

    /**
     * Check the driver background
     */
    fun checkDriverBackground(): Single<DriverBackgroundInfo>

    /**
     * Make a payment for driver background check
     */
    fun payDriverBackgroundToll(): Completable

    /**
     * Get the driver revenue and performance
     */
    fun getRevenue(): Single<Pair<Earning, Performance>>

    /**
     * Get processed performance info
     */
    fun getPerformanceInfo(): Single<PerformanceInfo>

    /**
     * Add a favorite destination
     */
    fun addFavorite(request: CreateFavoriteDestination): Completable

    /**
     * Remove a favorite destination
     */
    fun removeFavoriteDestination(favoriteId: String): Completable


    /**
     * Activate a favorite destination
     */
    fun activeFavoriteDestination(favoriteId: String): Completable

    /**
     * Get driver favorite destinations
     */
    fun getFavoriteDestinations(): Single<List<FavoriteDestination>>

    /**
     * Get favorite destination status
     */
    fun getFavoriteDestinationStatus(): Single<FavoriteDestinationStatus>

    /**
     * Cancel a favorite destination
     */
    fun cancelFavoriteDestination(favoriteId: String): Completable

    /**
     * Events of favorite destination changes.
     */
    fun favoriteDestinationEvent(): Observable<FavoriteDestinationEvent>

    /**
     * Updating the threshold
     */
    fun updatePositiveCreditThreshold(threshold: PositiveCreditThreshold): Completable
    /**
     * Get the positive credit threshold
     */
    fun getPositiveCreditThreshold(): Single<PositiveCreditThreshold>


    /**
     * Submit a referral
     */
    fun submitReferral(request: ReferralInfo): Completable

    /**
     * Get driver referral reward
     */
    fun getDriverReferralReward(): Single<ReferralReward>

    /**
     * Get referred users to driver
     *
     * @param page to be queried
     */
    fun getReferredUsers(page: Int): Single<List<ReferredUser>>

    /**
     * Fetches the Driver List of Inbox messages
     */
    fun getDriverMessagesList(): Single<List<DriverInboxMessage>>

    /**
     * Fetches the NPS of driver
     */
    fun getDriverNps(): Single<DriverRating>


    /**
     * Fetches additional information of driver
     */
    fun getDriverAdditionInfo(): Single<Car>

    /**
     * Fetches the line opt-out reasons.
     */
    suspend fun getLineOptOutReasons(): LineOptOutResult
}
