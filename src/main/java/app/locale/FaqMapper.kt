/*
 * Turns the app's entities into the DTOs that server requests carry, and turns the server's map
 * style back into an entity. The object's functions are @JvmStatic, so Java calls them as
 * FaqMapper.name(...) with no INSTANCE, while the top-level extensions serve Kotlin callers.
 * Several conversions match enum constants by name through valueOf, so each such pair of enums
 * must keep identical constant names: a constant missing on the DTO side throws
 * IllegalArgumentException when it is converted. The functions keep no state and can be called in
 * any order.
 */
package app.locale

import app.dto.CancellationCodeDto
import app.dto.CategoryDto
import app.dto.DeviceInfoDto
import app.dto.DriverLocationDto
import app.dto.DriverOnlineStatusDto
import app.dto.DriverRideRatingDto
import app.dto.LocationDto
import app.dto.MapStyleDto
import app.dto.ProfileDto
import app.dto.ProfileInfoView
import app.dto.RideStatus2
import app.dto.UpdatedBankingInfoDto
import app.dto.mapToDriverLocationDto
import taxi.tap30.driver.core.api.ActivateFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.CancelRideRequestDto
import taxi.tap30.driver.core.api.CompleteRegistrationRequestDto
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.ExpireFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.InitPaymentRequestDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RateRideRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.core.api.SettlementTypeDto
import taxi.tap30.driver.core.api.SubmitReferralRequestDto
import taxi.tap30.driver.core.api.UpdateDriverStatusRequestDto
import taxi.tap30.driver.core.api.UpdateRideStatusRequestDto
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Category
import taxi.tap30.driver.core.entity.Confirmation
import taxi.tap30.driver.core.entity.IbanNumber
import taxi.tap30.driver.core.entity.Credential
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.MapStyle
import taxi.tap30.driver.core.entity.PaymentInfo
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.ReferralInfo
import taxi.tap30.driver.core.entity.Referrer
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.core.entity.UpdatedBankingInfo

/**
 * Builds the request bodies the server APIs take from the app's own models.
 */
object FaqMapper {

    /**
     * Only the reason's code is sent, wrapped in a CancellationCodeDto.
     */
    @JvmStatic
    fun mapToCancelRideRequestDto(reason: CancellationReason): CancelRideRequestDto =
        CancelRideRequestDto(CancellationCodeDto(reason.code))

    /**
     * The status goes over by constant name into RideStatus2. When the location, or the location
     * it holds, is null, the request carries a null location instead of failing.
     */
    @JvmStatic
    fun mapToUpdateRideStatusRequestDto(status: RideStatus, location: DriverLocation?): UpdateRideStatusRequestDto =
        UpdateRideStatusRequestDto(RideStatus2.valueOf(status.name), location?.tap30Location?.mapToLocationDto())

    /**
     * The rating goes into the request unchanged; no range is checked here.
     */
    @JvmStatic
    fun mapToRateRideRequestDto(rate: Int): RateRideRequestDto = RateRideRequestDto(DriverRideRatingDto(rate))

    /**
     * Delegates to the DTO package's extension; this copy is there for Java callers.
     */
    @JvmStatic
    fun mapToDriverLocationDto(location: DriverLocation): DriverLocationDto = location.mapToDriverLocationDto()

    /**
     * Of the credential, only the phone number goes into the request.
     */
    @JvmStatic
    fun mapToRegisterOrLoginRequestDto(credential: Credential): RegisterOrLoginRequestDto =
        RegisterOrLoginRequestDto(ProfileInfoView(credential.phoneNumber))

    /**
     * The device info goes through toDeviceInfoDto below, so both requests describe the device in
     * the same way.
     */
    @JvmStatic
    fun mapToPhoneNumberRequestDto(
        phoneNumber: String,
        confirmation: Confirmation,
        deviceInfo: DeviceInfo,
        packageName: String
    ): PhoneNumberRequestDto =
        PhoneNumberRequestDto(phoneNumber, ConfirmationDto(confirmation.code), toDeviceInfoDto(deviceInfo), packageName)

    /**
     * The profile's third field is always sent as null, and the referral code is null when there
     * is no referrer.
     */
    @JvmStatic
    fun mapToCompleteRegistrationRequestDto(profile: Profile, referrer: Referrer?): CompleteRegistrationRequestDto =
        CompleteRegistrationRequestDto(
            ProfileDto(
                profile.firstName,
                profile.lastName,
                null,
                profile.email,
                profile.emailVerified,
                profile.phoneNumber,
                profile.pictureUrl
            ),
            referrer?.referralCode
        )

    /**
     * The payment source goes over as its constant name, as a plain string.
     */
    @JvmStatic
    fun mapToInitPaymentRequestDto(paymentInfo: PaymentInfo): InitPaymentRequestDto =
        InitPaymentRequestDto(paymentInfo.amount, paymentInfo.source.name)

    /**
     * Matched by constant name; for example, a constant named X on the entity side becomes
     * SettlementTypeDto.X.
     */
    @JvmStatic
    fun toSettlementTypeDto(settlementType: SettlementType): SettlementTypeDto =
        SettlementTypeDto.valueOf(settlementType.name)

    /**
     * The IBAN string is wrapped in an IbanNumber; it is not checked here.
     */
    @JvmStatic
    fun toUpdatedBankingInfoDto(bankingInfo: UpdatedBankingInfo): UpdatedBankingInfoDto =
        UpdatedBankingInfoDto(bankingInfo.firstName, bankingInfo.lastName, IbanNumber(bankingInfo.iban), bankingInfo.shopName)

    /**
     * The arguments are positional, so their order must match DeviceInfoDto's constructor, or
     * values of the same type would swap without any error.
     */
    @JvmStatic
    fun toDeviceInfoDto(deviceInfo: DeviceInfo): DeviceInfoDto =
        DeviceInfoDto(
            deviceInfo.platform,
            deviceInfo.deviceType,
            deviceInfo.osVersion,
            deviceInfo.deviceVendor,
            deviceInfo.deviceModel,
            deviceInfo.operator,
            deviceInfo.appVersion,
            deviceInfo.deviceToken
        )

    /**
     * The server names the map its drivers use; a Mapbox map comes with its style URL.
     */
    @JvmStatic
    fun toMapStyle(map: MapStyleDto): MapStyle =
        if (map.type == "MAPBOX" && map.url != null) MapStyle.MapBox(map.url) else MapStyle.Google
}

/**
 * The receiver string is put into the request as is.
 */
fun String.mapToActivateFavoriteDestinationRequestDto(): ActivateFavoriteDestinationRequestDto =
    ActivateFavoriteDestinationRequestDto(this)

fun String.mapToExpireFavoriteDestinationRequestDto(): ExpireFavoriteDestinationRequestDto =
    ExpireFavoriteDestinationRequestDto(this)

/**
 * Latitude comes first and longitude second, in the order the LocationDto constructor takes them.
 */
fun Location.mapToLocationDto(): LocationDto = LocationDto(latitude, longitude)

fun ReferralInfo.mapToSubmitReferralDto(): SubmitReferralRequestDto =
    SubmitReferralRequestDto(referredPhone, referredName)

/**
 * Only DriverStatus.Online maps to ONLINE; every other status becomes OFFLINE.
 */
fun DriverStatus.mapToUpdateDriverStatusRequestDto(): UpdateDriverStatusRequestDto =
    UpdateDriverStatusRequestDto(if (this is DriverStatus.Online) DriverOnlineStatusDto.ONLINE else DriverOnlineStatusDto.OFFLINE)

fun Category.toCategoryDto(): CategoryDto = CategoryDto.valueOf(name)
