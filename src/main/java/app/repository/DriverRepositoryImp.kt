/*
 * Implements DriverRepository by calling DriverApi and turning its ApiResponse wrappers into
 * domain entities. Most calls return RxJava Single or Completable, while drive status, car
 * category and line opt-out calls are suspend functions. Nested stateless Function objects do most
 * conversions and are passed straight to Single.map, each unwrapping response.data and delegating
 * to DtoMapper. Two local streams sit beside the API: adding or activating a favorite destination
 * pushes an event into an EventBus exposed by favoriteDestinationEvent, and selecting a car
 * category pushes the new category into a conflated channel read through getCarCategoryChanges.
 * Both are published only after the server call succeeds, so a failed request leaves subscribers
 * unchanged.
 */
package app.repository

import app.bus.EventBus
import core.prefs.booleanPref
import app.dto.AddFavoriteDestinationDto
import app.dto.ApiResponse
import app.dto.CheckDriverBackgroundResponseDto
import app.dto.DriverMessagesDto
import app.dto.DriverRatingResponseDto
import app.dto.FavoriteDestinationDto
import app.dto.GetDriverAdditionalInfoResponseDto
import app.dto.LineOptOutReasonDto
import app.dto.LineOptOutResult
import app.dto.PerformanceInfoDto
import app.dto.PositiveCreditThresholdDto
import app.dto.PositiveCreditThresholdResponseDto
import app.dto.ReferralRewardDto
import app.dto.ReferredUsersDto
import app.dto.RevenueDto
import app.dto.ServiceCategoryTypeDto
import app.dto.UserResponseDto
import app.dto.toServiceCategoryType
import app.drive.data.DriverRepository
import app.drive.data.ServerTimeStore
import app.favorite.FavoriteDestinationEvent
import app.locale.DtoMapper
import app.locale.mapToActivateFavoriteDestinationRequestDto
import app.locale.mapToExpireFavoriteDestinationRequestDto
import app.locale.mapToLocationDto
import app.locale.mapToSubmitReferralDto
import app.locale.mapToUpdateDriverStatusRequestDto
import app.locale.toCategoryDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.TimeUnit
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.api.AddFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.api.SelectCarCategoryRequestDto
import taxi.tap30.driver.core.api.UpdatePositiveCreditThresholdRequestDto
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
import taxi.tap30.driver.core.entity.DaltaTiaSource
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.User

class DriverRepositoryImp(
    private val api: DriverApi,
    private val configRepository: ServerTimeStore
) : DriverRepository {

    /**
     * Boolean property delegated to booleanPref under the key stateful_online_status_new, reading
     * false until a value is stored.
     */
    var latestDriverStatusSaved by booleanPref("stateful_online_status_new", false)

    /**
     * Keeps only the latest category, so each subscription opened by getCarCategoryChanges starts
     * from the most recent value sent, if any. A value is dropped when a newer one arrives before
     * a subscriber reads it.
     */
    private val carCategoryChannel = ConflatedBroadcastChannel<ServiceCategoryType>()

    /**
     * Fed only by activeFavoriteDestination and addFavorite, after their requests succeed;
     * favoriteDestinationEvent turns it into an Observable.
     */
    private val favoriteDestinationChannel = EventBus<FavoriteDestinationEvent>()

    override fun activeFavoriteDestination(id: String): Completable {
        // ACTIVATED is sent in doOnSuccess, so it fires only after the API succeeds and only once
        // the returned Completable is subscribed. ignoreElement then drops the response body.
        return api.activeFavoriteDestination(id.mapToActivateFavoriteDestinationRequestDto())
            .doOnSuccess { favoriteDestinationChannel.send(FavoriteDestinationEvent.ACTIVATED) }
            .ignoreElement()
    }


    override fun addFavorite(addFavoriteDestination: CreateFavoriteDestination): Completable {
        // Builds the nested request from the entity's label, category and location through the
        // mapper extensions. ADDED is sent only on success, so a failed request emits no event.
        return api.addFavoriteDestination(
            AddFavoriteDestinationRequestDto(
                AddFavoriteDestinationDto(
                    addFavoriteDestination.label,
                    addFavoriteDestination.category.toCategoryDto(),
                    addFavoriteDestination.location.mapToLocationDto()
                )
            )
        )
            .doOnSuccess { favoriteDestinationChannel.send(FavoriteDestinationEvent.ADDED) }
            .ignoreElement()
    }

    override fun cancelFavoriteDestination(id: String): Completable {
        // Unlike add and activate, no FavoriteDestinationEvent is sent here, so
        // favoriteDestinationEvent subscribers are not told about the expiry.
        return api.expireFavoriteDestination(id.mapToExpireFavoriteDestinationRequestDto())
            .ignoreElement()
    }

    override fun checkDriverBackground(): Single<DriverBackgroundInfo> {
        return api.checkDriverBackground()
            .map(DriverBackgroundInfoMapper)
    }

    override fun favoriteDestinationEvent(): Observable<FavoriteDestinationEvent> {
        return favoriteDestinationChannel.toObservable()
    }

    /**
     * Each call opens a fresh subscription. The caller owns the returned ReceiveChannel and must
     * cancel it to stop receiving from carCategoryChannel.
     */
    override suspend fun getCarCategoryChanges(): ReceiveChannel<ServiceCategoryType> {
        return carCategoryChannel.openSubscription()
    }

    /**
     * Makes one status request and builds the result from its optional parts. The proposal, the
     * drive and the upcoming drive each stay null when the server omits them.
     */
    override suspend fun getCurrentDriverStatus(driveId: String?): CurrentDriverStatusData {
        val driverStatusDto = api.getDriverCurrentStatus(driveId)
        // pollingRateSeconds is multiplied by the Long literal 1000L, so a value of 5 becomes 5000
        // milliseconds, computed in Long arithmetic.
        return CurrentDriverStatusData(
            proposal = driverStatusDto.data.daltaTia?.let {
                // The proposal is tagged with the FCM source and is told whether the same response
                // also carries a drive.
                DtoMapper.mapToDaltaTia(it, DaltaTiaSource.FCM, driverStatusDto.data.drive != null)
            },
            drive = driverStatusDto.data.drive?.let { DtoMapper.mapToDrive(it) },
            upcomingDrive = driverStatusDto.data.upcomingDrive?.let { DtoMapper.mapToDrive(it) },
            pollingRateMillis = driverStatusDto.data.pollingRateSeconds * 1000L
        )
    }

    override fun getDriverAdditionInfo(): Single<Car> {
        return api.getDriverAdditionalInfo().map(CarMapper)
    }

    override fun getDriverMessagesList(): Single<List<DriverInboxMessage>> {
        return api.getDriverMessagesList().map(DriverMessagesMapper)
    }

    override fun getDriverNps(): Single<DriverRating> {
        // delay holds the success back by two seconds, on RxJava's computation scheduler by
        // default, and the mapping runs after that wait.
        return api.getDriverNps().delay(2, TimeUnit.SECONDS).map(DriverRatingMapper)
    }

    override fun getDriverReferralReward(): Single<ReferralReward> {
        return api.getReferralReward().map(ReferralRewardMapper)
    }

    override fun getFavoriteDestinationStatus(): Single<FavoriteDestinationStatus> {
        // The time fields go through the server time store only when present, so a null startTime
        // or endTime stays null. Each inner it shadows the outer response.
        return api.getFavoriteDestinationStatus().map {
            FavoriteDestinationStatus(
                favoriteDestinationStatusType = DtoMapper.toFavoriteDestinationStatusType(it.data.favoriteDestinationStatusTypeDto),
                endTime = it.data.endTime?.let { configRepository.syncServerTimeWithDevice(it) },
                startTime = it.data.startTime?.let { configRepository.syncServerTimeWithDevice(it) },
                favoriteDestination = it.data.favoriteDestination?.let { DtoMapper.mapToFavoriteDestination(it) }
            )
        }
    }

    override fun getFavoriteDestinations(): Single<List<FavoriteDestination>> {
        return api.getFavoriteDestinations().map(FavoriteDestinationsMapper)
    }

    override suspend fun getLineOptOutReasons(): LineOptOutResult {
        // Returns the data payload as is, with no mapping, so callers get the dto-package
        // LineOptOutResult type.
        return api.getLineOptOutReasons().data
    }

    override fun getPerformanceInfo(): Single<PerformanceInfo> {
        return api.getPerformanceInfo().map(PerformanceInfoMapper)
    }

    override fun getPositiveCreditThreshold(): Single<PositiveCreditThreshold> {
        return api.getPositiveCreditThreshold().map(PositiveCreditThresholdMapper)
    }

    override fun getReferredUsers(page: Int): Single<List<ReferredUser>> {
        // page is passed to the API unchanged, and only the referredUsers list from the response
        // is kept.
        return api.getReferredUsers(page).map(ReferredUsersMapper)
    }

    override fun getRevenue(): Single<Pair<Earning, Performance>> {
        // The pair holds Earning first and Performance second, as built by RevenueMapper.
        return api.getDriverRevenue().map(RevenueMapper)
    }

    override suspend fun getSelectedCarCategory(): ServiceCategoryType {
        // Reads the category the server currently has selected. It does not send to
        // carCategoryChannel, so subscribers see only changes made through the select methods.
        val data = api.getSelectedCarCategory().data
        return data.selectedCategoryType.toServiceCategoryType()
    }

    override fun getUser(): Single<User> {
        return api.getUser().map(UserMapper)
    }

    override fun payDriverBackgroundToll(): Completable {
        return api.payDriverBackgroundToll().ignoreElement()
    }

    override fun removeFavoriteDestination(id: String): Completable {
        return api.deleteFavoriteDestination(id).ignoreElement()
    }

    override suspend fun selectLineCarCategory() {
        // LINE is sent with no opt-out reason. The API call runs before the channel send, so if it
        // throws, the send is skipped and subscribers keep the previous category.
        api.updateSelectedCarCategory(SelectCarCategoryRequestDto(ServiceCategoryTypeDto.LINE, null))
        carCategoryChannel.send(ServiceCategoryType.LINE)
    }

    override suspend fun selectNormalCarCategory(reason: LineOptOutReason, otherReason: String?) {
        // The reason code and the optional free text go to the server together; otherReason may be
        // null.
        api.updateSelectedCarCategory(
            SelectCarCategoryRequestDto(
                ServiceCategoryTypeDto.NORMAL,
                LineOptOutReasonDto(reason.code, otherReason)
            )
        )
        carCategoryChannel.send(ServiceCategoryType.NORMAL)
    }

    override suspend fun setDriverOnlineStatus(status: DriverStatus) {
        // runCatching captures any exception from the request, including cancellation, and
        // getOrThrow rethrows it unchanged, so the caller sees the same failure.
        runCatching {
            api.updateDriverStatus(status.mapToUpdateDriverStatusRequestDto())
        }.getOrThrow()
    }

    override fun submitReferral(referralInfo: ReferralInfo): Completable {
        // toCompletable drops the API result and keeps only completion or error.
        return api.submitReferralByName(referralInfo.mapToSubmitReferralDto()).toCompletable()
    }

    override fun updatePositiveCreditThreshold(positiveCreditThreshold: PositiveCreditThreshold): Completable {
        // Only the isEnabled flag reaches the request body.
        return api.updatePositiveCreditThreshold(
            UpdatePositiveCreditThresholdRequestDto(positiveCreditThreshold = PositiveCreditThresholdDto(isEnabled = positiveCreditThreshold.isEnabled))
        ).ignoreElement()
    }

    /**
     * Stateless singleton passed to Single.map. Like the mappers below, it unwraps response.data,
     * so an exception thrown while mapping surfaces as the Single's error.
     */
    object ReferralRewardMapper : Function<ApiResponse<ReferralRewardDto>, ReferralReward> {
        override fun apply(response: ApiResponse<ReferralRewardDto>): ReferralReward {
            return DtoMapper.mapToReferralReward(response.data)
        }
    }

    object PerformanceInfoMapper : Function<ApiResponse<PerformanceInfoDto>, PerformanceInfo> {
        override fun apply(response: ApiResponse<PerformanceInfoDto>): PerformanceInfo {
            return DtoMapper.mapToPerformanceInfo(response.data)
        }
    }

    object FavoriteDestinationsMapper : Function<ApiResponse<List<FavoriteDestinationDto>>, List<FavoriteDestination>> {
        override fun apply(response: ApiResponse<List<FavoriteDestinationDto>>): List<FavoriteDestination> {
            // Maps each destination in order, so an empty list yields an empty list.
            return response.data.map { DtoMapper.mapToFavoriteDestination(it) }
        }
    }

    object ReferredUsersMapper : Function<ApiResponse<ReferredUsersDto>, List<ReferredUser>> {
        override fun apply(response: ApiResponse<ReferredUsersDto>): List<ReferredUser> {
            return DtoMapper.mapToReferredUsers(response.data.referredUsers)
        }
    }

    object DriverBackgroundInfoMapper : Function<ApiResponse<CheckDriverBackgroundResponseDto>, DriverBackgroundInfo> {
        override fun apply(response: ApiResponse<CheckDriverBackgroundResponseDto>): DriverBackgroundInfo {
            // The price is copied as is, while the status and the payment status are converted
            // separately by DtoMapper.
            return DriverBackgroundInfo(
                response.data.price,
                DtoMapper.mapToBackgroundStatus(response.data.status),
                DtoMapper.mapToBackgroundPaymentStatus(response.data.paymentStatus)
            )
        }
    }

    object RevenueMapper : Function<ApiResponse<RevenueDto>, Pair<Earning, Performance>> {
        override fun apply(response: ApiResponse<RevenueDto>): Pair<Earning, Performance> {
            // The order matches the declared Pair type: earnings first, then performance.
            return Pair(
                DtoMapper.mapToEarning(response.data.earnings),
                DtoMapper.mapToPerformance(response.data.performance)
            )
        }
    }

    object PositiveCreditThresholdMapper : Function<ApiResponse<PositiveCreditThresholdResponseDto>, PositiveCreditThreshold> {
        override fun apply(response: ApiResponse<PositiveCreditThresholdResponseDto>): PositiveCreditThreshold {
            // Builds the entity directly from the nested isEnabled flag, without DtoMapper.
            return PositiveCreditThreshold(isEnabled = response.data.positiveCreditThreshold.isEnabled)
        }
    }

    object UserMapper : Function<ApiResponse<UserResponseDto>, User> {
        override fun apply(response: ApiResponse<UserResponseDto>): User {
            // Only the nested user object is mapped; any other fields in the response are ignored.
            return DtoMapper.toUser(response.data.user)
        }
    }

    object DriverRatingMapper : Function<ApiResponse<DriverRatingResponseDto>, DriverRating> {
        override fun apply(response: ApiResponse<DriverRatingResponseDto>): DriverRating {
            // Unwraps the nested driverRating before conversion.
            return DtoMapper.toDriverRating(response.data.driverRating)
        }
    }

    object DriverMessagesMapper : Function<ApiResponse<DriverMessagesDto>, List<DriverInboxMessage>> {
        override fun apply(response: ApiResponse<DriverMessagesDto>): List<DriverInboxMessage> {
            // Only the messages field of the payload is converted.
            return DtoMapper.mapToDriverInboxMessages(response.data.messages)
        }
    }

    object CarMapper : Function<ApiResponse<GetDriverAdditionalInfoResponseDto>, Car> {
        override fun apply(response: ApiResponse<GetDriverAdditionalInfoResponseDto>): Car {
            // Only the nested car is mapped; the rest of the additional-info payload is not used.
            return DtoMapper.mapToCar(response.data.car)
        }
    }
}
