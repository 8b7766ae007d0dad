package app.drive.data;

import app.dto.LineOptOutResult;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.favorite.FavoriteDestinationEvent;

import taxi.tap30.driver.core.api.LineOptOutReason;
import taxi.tap30.driver.core.entity.Car;
import taxi.tap30.driver.core.entity.CreateFavoriteDestination;
import taxi.tap30.driver.core.entity.CurrentDriverStatusData;
import taxi.tap30.driver.core.entity.DriverBackgroundInfo;
import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.core.entity.DriverRating;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.FavoriteDestination;
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus;
import taxi.tap30.driver.core.entity.Performance;
import taxi.tap30.driver.core.entity.PerformanceInfo;
import taxi.tap30.driver.core.entity.PositiveCreditThreshold;
import taxi.tap30.driver.core.entity.ReferralInfo;
import taxi.tap30.driver.core.entity.ReferralReward;
import taxi.tap30.driver.core.entity.ReferredUser;
import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.entity.User;

import kotlin.Pair;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A repository that acts as single source of data for driver related data point.
 */
public interface DriverRepository {
    /**
     * Get user information
     */
    Single<User> getUser();

    /**
     * Returns the current driver status
     */
    Object getCurrentDriverStatus(String id, Continuation<? super CurrentDriverStatusData> continuation);

    /**
     * Returns the current selected car category
     */
    Object getSelectedCarCategory(Continuation<? super ServiceCategoryType> continuation);

    /**
     * Update driver status
     */
    Object setDriverOnlineStatus(DriverStatus status,
                                 Continuation<? super Unit> continuation);

    /**
     * Select the normal car category
     *
     * @param reason the opt-out reason
     */
    Object selectNormalCarCategory(LineOptOutReason reason, String endOfDrive,
                                   Continuation<? super Unit> continuation);

    /**
     * Select the line car category
     */
    Object selectLineCarCategory(Continuation<? super Unit> continuation);

    /**
     * Returns the car category changes
     */
    Object getCarCategoryChanges(Continuation<? super ReceiveChannel<? extends ServiceCategoryType>> $completion);

    /**
     * Check the driver background
     */
    Single<DriverBackgroundInfo> checkDriverBackground();

    /**
     * Make a payment for driver background check
     */
    Completable payDriverBackgroundToll();

    /**
     * Get the driver revenue and performance
     */
    Single<Pair<Earning, Performance>> getRevenue();

    /**
     * Get processed performance info
     */
    Single<PerformanceInfo> getPerformanceInfo();

    /**
     * Add a favorite destination
     */
    Completable addFavorite(CreateFavoriteDestination request);

    /**
     * Remove a favorite destination
     */
    Completable removeFavoriteDestination(String favoriteId);


    /**
     * Activate a favorite destination
     */
    Completable activeFavoriteDestination(String favoriteId);

    /**
     * Get driver favorite destinations
     */
    Single<List<FavoriteDestination>> getFavoriteDestinations();

    /**
     * Get favorite destination status
     */
    Single<FavoriteDestinationStatus> getFavoriteDestinationStatus();

    /**
     * Cancel a favorite destination
     */
    Completable cancelFavoriteDestination(String favoriteId);

    /**
     * Events of favorite destination changes.
     */
    Observable<FavoriteDestinationEvent> favoriteDestinationEvent();

    /**
     * Updating the threshold
     */
    Completable updatePositiveCreditThreshold(PositiveCreditThreshold threshold);
    /**
     * Get the positive credit threshold
     */
    Single<PositiveCreditThreshold> getPositiveCreditThreshold();


    /**
     * Submit a referral
     */
    Completable submitReferral(ReferralInfo request);

    /**
     * Get driver referral reward
     */
    Single<ReferralReward> getDriverReferralReward();

    /**
     * Get referred users to driver
     *
     * @param page to be queried
     */
    Single<List<ReferredUser>> getReferredUsers(int page);

    /**
     * Fetches the Driver List of Inbox messages
     */
    Single<List<DriverInboxMessage>> getDriverMessagesList();

    /**
     * Fetches the NPS of driver
     */
    Single<DriverRating> getDriverNps();


    /**
     * Fetches additional information of driver
     */
    Single<Car> getDriverAdditionInfo();

    /**
     * Seen from Java, this is a suspend function like the other Continuation-taking methods here.
     * The Object returned is either the LineOptOutResult itself or the coroutine suspension
     * marker, in which case the value arrives later through the continuation. Callers must not
     * cast the return value without first checking for suspension.
     */
    Object getLineOptOutReasons(Continuation<? super LineOptOutResult> $completion);
}
