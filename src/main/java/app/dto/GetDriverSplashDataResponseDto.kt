/*
 * Holds the driver's startup state, read from one JSON response that Gson maps field by field
 * through each SerializedName key. It groups the driver's status and categories, any active or
 * next drive, polling and location-sending frequencies, contact and support strings, inbox counts,
 * forbidden app groups, server time and SOS data. Most Kotlin property names match their keys, but
 * three do not: "sendOfflineLocationFrequency" fills offlineLocationSendingFrequency,
 * "forbiddenAppGroups" fills forbiddenAppGroupsDto, and "SOS" fills sosDataDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so Kotlin generates no no-argument constructor and Gson
 * builds the object without calling any constructor. As a result, the "= null" defaults never run,
 * and a key missing from the JSON leaves its field null, even where the Kotlin type is non-null.
 */
data class GetDriverSplashDataResponseDto(
    @SerializedName("status")
    val status: DriverStatus,
    @SerializedName("additionalCategoryType")
    val additionalCategoryType: String? = null,
    @SerializedName("selectedCategoryType")
    val selectedCategoryType: String,
    @SerializedName("serviceCategories")
    val serviceCategories: List<ServiceCategoryDto>,
    @SerializedName("offlinePopupMessage")
    val offlinePopupMessage: InformativeMessageDto,
    @SerializedName("activeDrive")
    val activeDrive: DriveDto? = null,
    @SerializedName("nextDrive")
    val nextDrive: DriveDto? = null,
    @SerializedName("pullFrequency")
    val pullFrequency: Int,
    @SerializedName("locationSendingFrequency")
    val locationSendingFrequency: Int,
    @SerializedName("sendOfflineLocationFrequency")
    val offlineLocationSendingFrequency: Int,
    @SerializedName("callCenterNumber")
    val callCenterNumber: String,
    @SerializedName("telegramChannelUrl")
    val telegramChannelUrl: String,
    @SerializedName("errorCode5xxMessage")
    val errorCode5xxMessage: String,
    @SerializedName("requestTimeOutMessage")
    val requestTimeOutMessage: String,
    @SerializedName("cancellationReasons")
    val cancellationReasons: List<CancellationReasonDto>,
    @SerializedName("dashboardMessagesCount")
    val dashboardMessagesCount: Int,
    @SerializedName("lastDashboardMessage")
    val lastDashboardMessage: DriverInboxMessageDto? = null,
    @SerializedName("supportLinkUrl")
    val supportLinkUrl: String,
    @SerializedName("homepageDesignType")
    val homepageDesignType: HomepageDesignDto,
    @SerializedName("motivationReportMessage")
    val motivationReportMessage: HtmlStringDto,
    @SerializedName("numOfUnacceptedRequests")
    val numOfUnacceptedRequests: Int?,
    @SerializedName("timeWasted")
    val timeWasted: Int?,
    @SerializedName("ratingMessage")
    val ratingMessage: InformativeMessageDto?,
    @SerializedName("forbiddenAppGroups")
    val forbiddenAppGroupsDto: List<ForbiddenAppGroupDto>,
    @SerializedName("serverTime")
    val serverTime: Long,
    @SerializedName("backgroundCheckAlert")
    val backgroundCheckAlert: String? = null,
    @SerializedName("optionalUpdate")
    val optionalUpdate: OptionalUpdateDto? = null,
    @SerializedName("SOS")
    val sosDataDto: SosDataDto
)
