package app.dto

/**
 * Only the nullable properties that default to null can be left out when constructing this in
 * Kotlin. numOfUnacceptedRequests, timeWasted and ratingMessage are nullable but still have to be
 * passed. Three annotation strings (sendOfflineLocationFrequency, forbiddenAppGroups, SOS) differ
 * from their property names, so renaming those properties leaves the strings as they are.
 */
data class GetDriverSplashDataResponseDto(
    @UGL.OJW("status")
    val status: DriverStatus,
    @UGL.OJW("additionalCategoryType")
    val additionalCategoryType: String? = null,
    @UGL.OJW("selectedCategoryType")
    val selectedCategoryType: String,
    @UGL.OJW("serviceCategories")
    val serviceCategories: List<ServiceCategoryDto>,
    @UGL.OJW("offlinePopupMessage")
    val offlinePopupMessage: InformativeMessageDto,
    @UGL.OJW("activeDrive")
    val activeDrive: DriveDto? = null,
    @UGL.OJW("nextDrive")
    val nextDrive: DriveDto? = null,
    @UGL.OJW("pullFrequency")
    val pullFrequency: Int,
    @UGL.OJW("locationSendingFrequency")
    val locationSendingFrequency: Int,
    @UGL.OJW("sendOfflineLocationFrequency")
    val offlineLocationSendingFrequency: Int,
    @UGL.OJW("callCenterNumber")
    val callCenterNumber: String,
    @UGL.OJW("telegramChannelUrl")
    val telegramChannelUrl: String,
    @UGL.OJW("errorCode5xxMessage")
    val errorCode5xxMessage: String,
    @UGL.OJW("requestTimeOutMessage")
    val requestTimeOutMessage: String,
    @UGL.OJW("cancellationReasons")
    val cancellationReasons: List<CancellationReasonDto>,
    @UGL.OJW("dashboardMessagesCount")
    val dashboardMessagesCount: Int,
    @UGL.OJW("lastDashboardMessage")
    val lastDashboardMessage: DriverInboxMessageDto? = null,
    @UGL.OJW("supportLinkUrl")
    val supportLinkUrl: String,
    @UGL.OJW("homepageDesignType")
    val homepageDesignType: HomepageDesignDto,
    @UGL.OJW("motivationReportMessage")
    val motivationReportMessage: HtmlStringDto,
    @UGL.OJW("numOfUnacceptedRequests")
    val numOfUnacceptedRequests: Int?,
    @UGL.OJW("timeWasted")
    val timeWasted: Int?,
    @UGL.OJW("ratingMessage")
    val ratingMessage: InformativeMessageDto?,
    @UGL.OJW("forbiddenAppGroups")
    val forbiddenAppGroupsDto: List<ForbiddenAppGroupDto>,
    @UGL.OJW("serverTime")
    val serverTime: Long,
    @UGL.OJW("backgroundCheckAlert")
    val backgroundCheckAlert: String? = null,
    @UGL.OJW("optionalUpdate")
    val optionalUpdate: OptionalUpdateDto? = null,
    @UGL.OJW("SOS")
    val sosDataDto: SosDataDto
)
