/*
 * Converts network response objects from the app.dto package into the driver core entity types,
 * with one static method per target type. Larger objects are built by calling the smaller mappers
 * for their nested parts. mapToInitData is the widest path: it takes a splash response through
 * toDriverStatus, mapToDrive (which in turn calls the ride, receipt, notification and theme
 * mappers), and the inbox, homepage, forbidden-app and SOS mappers, then bundles the results into
 * InitialData. No method keeps state between calls. Most methods reject a null argument up front
 * and throw NoWhenBranchMatchedException on an enum constant or subtype they do not list. Three
 * methods, mapToDriverNotification, mapToRideReceipts and mapTocriticsAndSuggestions, return null
 * for a null argument instead.
 */
package app.locale;

import app.dto.AggregatedCreditHistoryDto;
import app.dto.AppVersionDto;
import app.dto.BackgroundPaymentStatusDto;
import app.dto.BackgroundStatusDto;
import app.dto.BankDto;
import app.dto.BankingInfoDto;
import app.dto.CancellationReasonDto;
import app.dto.CarDto;
import app.dto.CategoryDto;
import app.dto.CheckpointDto;
import app.dto.CheckpointType2;
import app.dto.CommentDto;
import app.dto.CourseDto;
import app.dto.CreditDto;
import app.dto.CreditHistoryDto;
import app.dto.CriticsAndSuggestionsDto;
import app.dto.Destination;
import app.dto.DriveDto;
import app.dto.DriveGuideItemDto;
import app.dto.DriveHistoryDetailedDto;
import app.dto.DriveHistoryDto;
import app.dto.DriveHistoryRideDto;
import app.dto.DriveReceipt2;
import app.dto.DriveReceiptItemDto;
import app.dto.DriveReportDto;
import app.dto.DriveReportSectionDto;
import app.dto.DriveStatus2;
import app.dto.DriverInboxMessageDto;
import app.dto.DriverOnlineStatusDto;
import app.dto.DriverRateDto;
import app.dto.DriverRatingDto;
import app.dto.EarningDetailsDto;
import app.dto.EarningDetailsItemDto;
import app.dto.EarningsDto;
import app.dto.FaqCategoryDto;
import app.dto.FaqCategoryItemDto;
import app.dto.FaqRatingDto;
import app.dto.FavoriteDestinationDto;
import app.dto.FavoriteDestinationStatusTypeDto;
import app.dto.FeatureConfigDto;
import app.dto.GetDriverSplashDataResponseDto;
import app.dto.ForbiddenAppDto;
import app.dto.ForbiddenAppGroupDto;
import app.dto.HeatmapDto;
import app.dto.HeatmapTileDto;
import app.dto.HintDto;
import app.dto.HomepageDesignDto;
import app.dto.HtmlStringDto;
import app.dto.IconDto;
import app.dto.InformativeMessageDto;
import app.dto.ItemDto;
import app.dto.LegendDto;
import app.dto.LocationDto;
import app.dto.LoyaltyAllLevelsDto;
import app.dto.LoyaltyClubStatusDto;
import app.dto.LoyaltyIncentiveDto;
import app.dto.LoyaltyLevelDto;
import app.dto.LoyaltyLevelStatusDto;
import app.dto.LoyaltyMissionDto;
import app.dto.LoyaltyNotificationDto;
import app.dto.LoyaltyNotificationTypeDto;
import app.dto.MissionGoalDto;
import app.dto.MissionNotification2;
import app.dto.OptionalUpdateDto;
import app.dto.PaymentMethodDto;
import app.dto.PaymentTipDto;
import app.dto.PaymentTransactionDto;
import app.dto.PerformanceDto;
import app.dto.PerformanceInfoDto;
import app.dto.PlateNumberDto;
import app.dto.PrizeDto;
import app.dto.ProfileDto;
import app.dto.RefereeDto;
import app.dto.ReferralRewardDto;
import app.dto.ReferredUserDto;
import app.dto.ReferredUserStatusDto;
import app.dto.Ride2;
import app.dto.RideHistoryInfoDto;
import app.dto.DaltaTiaDto;
import app.dto.DaltaTiaTagDto;
import app.dto.RideReceiptItemDto;
import app.dto.RideReportDto;
import app.dto.RideRequirementDto;
import app.dto.RideStatus2;
import app.dto.ServiceCategoryDto;
import app.dto.ServiceCategoryTypeMapper;
import app.dto.SettlementInfoDto;
import app.dto.SettlementSettingDto;
import app.dto.SettlementStatusDto;
import app.dto.SosDataDto;
import app.dto.StyleDto;
import app.dto.ThemeColor2;
import app.dto.TicketDetailDto;
import app.dto.TicketDto;
import app.dto.TicketStatus2;
import app.dto.UserDto;
import app.dto.VideoDto;
import app.dto.FaqCategoryItemDto.FaqQuestionItemDto;
import app.dto.FaqCategoryItemDto.FaqSubcategoryItemDto;
import app.dto.FaqItemDto.FaqQuestionDto;
import app.dto.FaqItemDto.FaqSubcategoryDto;

import app.tutorial.TutorialKey;

import app.util.NumberFormatter;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import taxi.tap30.driver.core.api.SettlementTypeDto;
import taxi.tap30.driver.core.entity.AggregatedCreditHistory;
import taxi.tap30.driver.core.entity.AppVersionInfo;
import taxi.tap30.driver.core.entity.BackgroundPaymentStatus;
import taxi.tap30.driver.core.entity.BackgroundStateType;
import taxi.tap30.driver.core.entity.BackgroundStatus;
import taxi.tap30.driver.core.entity.Bank;
import taxi.tap30.driver.core.entity.BankingInfo;
import taxi.tap30.driver.core.entity.CancellationReason;
import taxi.tap30.driver.core.entity.Car;
import taxi.tap30.driver.core.entity.Category;
import taxi.tap30.driver.core.entity.Checkpoint;
import taxi.tap30.driver.core.entity.CheckpointType;
import taxi.tap30.driver.core.entity.Comment;
import taxi.tap30.driver.core.entity.Course;
import taxi.tap30.driver.core.entity.Credit;
import taxi.tap30.driver.core.entity.CreditHistory;
import taxi.tap30.driver.core.entity.CriticsAndSuggestions;
import taxi.tap30.driver.core.entity.CurrentDriveState;
import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.DriveGuideItem;
import taxi.tap30.driver.core.entity.DriveGuideStatus;
import taxi.tap30.driver.core.entity.DriveHistory;
import taxi.tap30.driver.core.entity.DriveHistoryDetailed;
import taxi.tap30.driver.core.entity.DriveHistoryRide;
import taxi.tap30.driver.core.entity.DriveReceipt;
import taxi.tap30.driver.core.entity.DriveReceiptItem;
import taxi.tap30.driver.core.entity.DriveReport;
import taxi.tap30.driver.core.entity.DriveReportSection;
import taxi.tap30.driver.core.entity.DriveStatus;
import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.core.entity.DriverMessage;
import taxi.tap30.driver.core.entity.DriverRate;
import taxi.tap30.driver.core.entity.DriverRating;
import taxi.tap30.driver.core.entity.DriverRideReceiptItem;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.EarningDetails;
import taxi.tap30.driver.core.entity.EarningDetailsItem;
import taxi.tap30.driver.core.entity.FaqCategory;
import taxi.tap30.driver.core.entity.FaqCategoryItem;
import taxi.tap30.driver.core.entity.FaqRating;
import taxi.tap30.driver.core.entity.FavoriteDestination;
import taxi.tap30.driver.core.entity.FavoriteDestinationStatusType;
import taxi.tap30.driver.core.entity.FeatureConfig;
import taxi.tap30.driver.core.entity.ForbiddenApp;
import taxi.tap30.driver.core.entity.ForbiddenAppGroup;
import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.HeatmapTile;
import taxi.tap30.driver.core.entity.HomePageDesignType;
import taxi.tap30.driver.core.entity.HomepageDesign;
import taxi.tap30.driver.core.entity.HtmlString;
import taxi.tap30.driver.core.entity.IbanNumber;
import taxi.tap30.driver.core.entity.Icon;
import taxi.tap30.driver.core.entity.InitialData;
import taxi.tap30.driver.core.entity.Item;
import taxi.tap30.driver.core.entity.Legend;
import taxi.tap30.driver.core.entity.Location;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyIncentive;
import taxi.tap30.driver.core.entity.LoyaltyLevel;
import taxi.tap30.driver.core.entity.LoyaltyLevelStatus;
import taxi.tap30.driver.core.entity.LoyaltyMission;
import taxi.tap30.driver.core.entity.LoyaltyNotification;
import taxi.tap30.driver.core.entity.LoyaltyNotificationType;
import taxi.tap30.driver.core.entity.LoyaltyStatus;
import taxi.tap30.driver.core.entity.MissionGoal;
import taxi.tap30.driver.core.entity.MissionNotification;
import taxi.tap30.driver.core.entity.OptionalUpdate;
import taxi.tap30.driver.core.entity.PaymentMethod;
import taxi.tap30.driver.core.entity.PaymentTip;
import taxi.tap30.driver.core.entity.PaymentTransaction;
import taxi.tap30.driver.core.entity.Performance;
import taxi.tap30.driver.core.entity.PerformanceInfo;
import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.core.entity.PlateNumber;
import taxi.tap30.driver.core.entity.Prize;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Referee;
import taxi.tap30.driver.core.entity.ReferralReward;
import taxi.tap30.driver.core.entity.ReferredUser;
import taxi.tap30.driver.core.entity.ReferredUserStatus;
import taxi.tap30.driver.core.entity.Ride;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.RideId;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.DaltaTiaId;
import taxi.tap30.driver.core.entity.DaltaTiaSource;
import taxi.tap30.driver.core.entity.DaltaTiaTag;
import taxi.tap30.driver.core.entity.RideReport;
import taxi.tap30.driver.core.entity.RideRequirement;
import taxi.tap30.driver.core.entity.RideStatus;
import taxi.tap30.driver.core.entity.ServiceCategory;
import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.entity.SettlementInfoState;
import taxi.tap30.driver.core.entity.SettlementSetting;
import taxi.tap30.driver.core.entity.SettlementStatus;
import taxi.tap30.driver.core.entity.SettlementType;
import taxi.tap30.driver.core.entity.SosData;
import taxi.tap30.driver.core.entity.Style;
import taxi.tap30.driver.core.entity.ThemeColor;
import taxi.tap30.driver.core.entity.Ticket;
import taxi.tap30.driver.core.entity.TicketDetail;
import taxi.tap30.driver.core.entity.TicketStatus;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.core.entity.User;
import taxi.tap30.driver.core.entity.Video;
import taxi.tap30.driver.domain.entity.TutorialPayload;

/**
 * Has no fields and only static methods. Each method builds its result from its arguments alone;
 * the one exception is the clock read in mapToDaltaTia.
 */
public final class DtoMapper {
   /**
    * Picks the driver state in a fixed order: an active drive wins over the reported online flag,
    * so a response with an active drive and an OFFLINE status still yields Online.Driving. Without
    * an active drive, only DriverOnlineStatusDto.ONLINE gives Idle, and every other status type
    * becomes Offline. There is no explicit null check, so a null argument fails at the first
    * getter call.
    */
   public static final DriverStatus toDriverStatus(GetDriverSplashDataResponseDto $this$driverStatus) {
      DriverStatus status;
      if ($this$driverStatus.getActiveDrive() != null) {
         Drive activeDrive = mapToDrive($this$driverStatus.getActiveDrive());
         DriveDto nextDriveDto = $this$driverStatus.getNextDrive();
         Drive nextDrive;
         // The next drive is optional and mapped only when present; otherwise CurrentDriveState is
         // built with a null next drive.
         if (nextDriveDto != null) {
            nextDrive = mapToDrive(nextDriveDto);
         } else {
            nextDrive = null;
         }

         status = (DriverStatus)(new DriverStatus.Online.Driving(new CurrentDriveState(activeDrive, nextDrive)));
      } else if ($this$driverStatus.getStatus().getStatusType() == DriverOnlineStatusDto.ONLINE) {
         status = (DriverStatus)DriverStatus.Online.Idle.INSTANCE;
      } else {
         status = (DriverStatus)DriverStatus.Offline.INSTANCE;
      }

      return status;
   }

   /**
    * Builds one dated group of credit entries. The date string goes through
    * TimeEpoch.Companion.invoke to a long, and each transaction is mapped by mapToCreditHistory in
    * the order the DTO lists them. An empty transaction list gives a group with an empty list.
    */
   public static final AggregatedCreditHistory mapToAggregatedCreditHistory(AggregatedCreditHistoryDto aggregatedCreditHistoryDto) {
      Intrinsics.checkParameterIsNotNull(aggregatedCreditHistoryDto, "aggregatedCreditHistoryDto");
      String title = aggregatedCreditHistoryDto.getTitle();
      long date = TimeEpoch.Companion.invoke(aggregatedCreditHistoryDto.getDate());
      Iterable transactions = aggregatedCreditHistoryDto.getTransactions();
      // Created without a size hint, unlike most list loops in this class; this is the list
      // AggregatedCreditHistory.create receives.
      Collection histories = (Collection)(new ArrayList());
      Iterator iterator = transactions.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         CreditHistoryDto it = (CreditHistoryDto)item;
         histories.add(mapToCreditHistory(it));
      }

      return AggregatedCreditHistory.create(title, date, (List)histories);
   }

   /**
    * Copies the three version numbers, the download URL and the minimum waiting time unchanged;
    * only the two package lists get a default.
    */
   public static final AppVersionInfo mapToAppVersionInfo(AppVersionDto appVersion) {
      Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
      int latestVersion = appVersion.getLatestVersion();
      int minVersion = appVersion.getMinVersion();
      int maxVersion = appVersion.getMaxVersion();
      String latestVersionUrl = appVersion.getLatestVersionUrl();
      List bannedApps = appVersion.getBannedApps();
      // A missing banned-app list becomes an empty list, so AppVersionInfo always receives a
      // non-null list here; the required-app list below gets the same treatment.
      if (bannedApps == null) {
         bannedApps = CollectionsKt.emptyList();
      }

      List requiredApps = appVersion.getRequiredApps();
      if (requiredApps == null) {
         requiredApps = CollectionsKt.emptyList();
      }

      long minimumWaitingTime = appVersion.getMinimumWaitingTime();
      return new AppVersionInfo(
         latestVersion, minVersion, maxVersion, latestVersionUrl, (List<String>)bannedApps, (List<String>)requiredApps, minimumWaitingTime
      );
   }

   /**
    * Switches directly on the DTO enum, one branch per constant. A constant not listed here throws
    * NoWhenBranchMatchedException instead of returning a default, so adding a constant to
    * BackgroundPaymentStatusDto needs a new case here.
    */
   public static final BackgroundPaymentStatus mapToBackgroundPaymentStatus(BackgroundPaymentStatusDto $this$mapToBackgroundPaymentStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToBackgroundPaymentStatus, "$this$mapToBackgroundPaymentStatus");
      switch($this$mapToBackgroundPaymentStatus) {
         case PAID:
            return BackgroundPaymentStatus.PAID;
         case NOT_PAID:
            return BackgroundPaymentStatus.NOT_PAID;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Translates the review state into BackgroundStateType and keeps the description string
    * unchanged. NOT_STARTED, REVIEWING and DONE map by name, and any other state throws before a
    * BackgroundStatus is built.
    */
   public static final BackgroundStatus mapToBackgroundStatus(BackgroundStatusDto $this$mapToBackgroundStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToBackgroundStatus, "$this$mapToBackgroundStatus");
      BackgroundStateType stateType;
      switch($this$mapToBackgroundStatus.getState()) {
         case NOT_STARTED:
            stateType = BackgroundStateType.NOT_STARTED;
            break;
         case REVIEWING:
            stateType = BackgroundStateType.REVIEWING;
            break;
         case DONE:
            stateType = BackgroundStateType.DONE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return new BackgroundStatus(stateType, $this$mapToBackgroundStatus.getDescription());
   }

   /**
    * Builds BankingInfo by copying the name fields and mapping the nested bank through toBank only
    * when it is present. The first name is read through getFirsName, as the DTO spells it.
    * toBankInfo below builds the same result from the same input, so a change here that should
    * also reach settlement info has to be made there too.
    */
   public static final BankingInfo mapToBankingInfo(BankingInfoDto bankingInfoDto) {
      Intrinsics.checkParameterIsNotNull(bankingInfoDto, "bankingInfoDto");
      String firstName = bankingInfoDto.getFirsName();
      String lastName = bankingInfoDto.getLastName();
      String iban;
      String ibanValue = bankingInfoDto.getIban();
      if (ibanValue != null) {
         iban = ibanValue;
      } else {
         iban = null;
      }

      Bank bank;
      BankDto bankDto = bankingInfoDto.getBank();
      // A null bank leaves the bank field null instead of reaching toBank, whose own argument
      // check would throw.
      if (bankDto != null) {
         bank = toBank(bankDto);
      } else {
         bank = null;
      }

      return new BankingInfo(firstName, lastName, iban, bank);
   }

   /**
    * The optional inactivation timestamp arrives as a Number and is converted with longValue, so
    * an Integer 3600 becomes 3600L. A missing value stays null all the way into
    * CancellationReason.create.
    */
   public static final CancellationReason mapToCancellationReason(CancellationReasonDto cancellationReasonDto) {
      Intrinsics.checkParameterIsNotNull(cancellationReasonDto, "cancellationReasonDto");
      String text = cancellationReasonDto.getText();
      String code = cancellationReasonDto.getCode();
      String notice = cancellationReasonDto.getNotice();
      Long inactivateUntil;
      Number inactivateUntilTimeStamp = cancellationReasonDto.getInactivateUntilTimeStamp();
      if (inactivateUntilTimeStamp != null) {
         inactivateUntil = inactivateUntilTimeStamp.longValue();
      } else {
         inactivateUntil = null;
      }

      return CancellationReason.create(text, code, notice, inactivateUntil);
   }

   /**
    * Requires a non-null plate number, because mapToPlateNumber checks its argument. Model and
    * color are copied as they are.
    */
   public static final Car mapToCar(CarDto carDto) {
      Intrinsics.checkParameterIsNotNull(carDto, "carDto");
      return new Car(carDto.getModel(), carDto.getColor(), mapToPlateNumber(carDto.getPlateNumber()));
   }

   /**
    * Maps the WORK, HOME and OTHER categories one to one; any other constant throws
    * NoWhenBranchMatchedException.
    */
   public static final Category mapToCategory(CategoryDto $this$mapToCategory) {
      Intrinsics.checkParameterIsNotNull($this$mapToCategory, "$this$mapToCategory");
      Category category;
      switch($this$mapToCategory) {
         case WORK:
            category = Category.WORK;
            break;
         case HOME:
            category = Category.HOME;
            break;
         case OTHER:
            category = Category.OTHER;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return category;
   }

   /**
    * Copies author and text unchanged. mapToTicket and mapToTicketDetail call this once for each
    * comment.
    */
   public static final Comment mapToComment(CommentDto $this$mapToComment) {
      Intrinsics.checkParameterIsNotNull($this$mapToComment, "$this$mapToComment");
      return new Comment($this$mapToComment.getAuthor(), $this$mapToComment.getText());
   }

   /**
    * Maps the course's videos through mapToVideo, in source order, and copies id, title and image
    * link.
    */
   public static final Course mapToCourse(CourseDto $this$mapToCourse) {
      Intrinsics.checkParameterIsNotNull($this$mapToCourse, "$this$mapToCourse");
      String id = $this$mapToCourse.getId();
      String title = $this$mapToCourse.getTitle();
      String imageLink = $this$mapToCourse.getImageLink();
      Iterable videos = $this$mapToCourse.getVideos();
      // collectionSizeOrDefault presizes the list to the source's size when the source is a
      // Collection, and to 10 otherwise. The same pattern recurs in the list loops below.
      Collection videoList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10)));
      Iterator iterator = videos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         VideoDto it = (VideoDto)item;
         videoList.add(mapToVideo(it));
      }

      return new Course(id, title, imageLink, (List)videoList);
   }

   /**
    * Wraps the balance in Credit unchanged.
    */
   public static final Credit mapToCredit(CreditDto creditDto) {
      Intrinsics.checkParameterIsNotNull(creditDto, "creditDto");
      return new Credit(creditDto.getBalance());
   }

   /**
    * Converts the date string with TimeEpoch.Companion.invoke before calling CreditHistory.create;
    * amount, message, currency and amount color pass through. mapToAggregatedCreditHistory calls
    * this once per transaction.
    */
   public static final CreditHistory mapToCreditHistory(CreditHistoryDto creditHistoryDto) {
      Intrinsics.checkParameterIsNotNull(creditHistoryDto, "creditHistoryDto");
      return CreditHistory.create(creditHistoryDto.getAmount(), creditHistoryDto.getMessage(), 
         TimeEpoch.Companion.invoke(creditHistoryDto.getDate()), 
         creditHistoryDto.getCurrency(), creditHistoryDto.getAmountTextColor());
   }

   /**
    * Assembles a Drive from its rides and scalar fields, handing each nested part to its own
    * mapper: rides to mapToDriverRide, the mission notice to mapToDriverNotification, the status
    * to mapToDriveStatus, the service type to ServiceCategoryTypeMapper and the theme to
    * mapToThemeColor. Rides keep their source order. Only the active ride id, mission notice and
    * receipt may be absent; the status and theme mappers reject null.
    */
   public static final Drive mapToDrive(DriveDto $this$mapToDrive) {
      Intrinsics.checkParameterIsNotNull($this$mapToDrive, "$this$mapToDrive");
      String id = $this$mapToDrive.getId();
      Iterable rides = $this$mapToDrive.getRides();
      Collection rideList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(rides, 10)));
      Iterator iterator = rides.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Ride2 it = (Ride2)item;
         rideList.add(mapToDriverRide(it));
      }

      RideId activeRideId;
      Number activeRideIdValue = $this$mapToDrive.getActiveRideId();
      // The active ride id is a Number narrowed with intValue and wrapped in RideId, so 57 becomes
      // RideId(57). When it is absent, the Drive has no active ride.
      if (activeRideIdValue != null) {
         activeRideId = new RideId(activeRideIdValue.intValue());
      } else {
         activeRideId = null;
      }

      // Passed without a null check, because mapToDriverNotification itself returns null for a
      // missing notice.
      MissionNotification missionNotification = mapToDriverNotification($this$mapToDrive.getMissionNotification());
      DriveStatus status = mapToDriveStatus($this$mapToDrive.getStatus());
      ServiceCategoryType serviceCategoryType = ServiceCategoryTypeMapper.toServiceCategoryType($this$mapToDrive.getServiceCategoryTypeDto());
      ThemeColor themeColor = mapToThemeColor($this$mapToDrive.getThemeColor());
      int price = $this$mapToDrive.getPrice();
      int driverIncome = $this$mapToDrive.getDriverIncome();
      DriveReceipt driveReceipt;
      DriveReceipt2 driveReceiptDto = $this$mapToDrive.getDriveReceipt();
      // A receipt is optional on a drive; only a present one goes through mapToDriveReceipt.
      if (driveReceiptDto != null) {
         driveReceipt = mapToDriveReceipt(driveReceiptDto);
      } else {
         driveReceipt = null;
      }

      String statusMessage = $this$mapToDrive.getStatusMessage();
      return new Drive(id, (List)rideList, activeRideId, missionNotification, status, serviceCategoryType, themeColor, price, driverIncome, driveReceipt, statusMessage);
   }

   /**
    * Maps a guide step's status by name and builds its Location inline from latitude and
    * longitude, the same values mapToLocation would produce. A missing location stays null, and an
    * unlisted status throws.
    */
   public static final DriveGuideItem mapToDriveGuideItem(DriveGuideItemDto $this$mapToDriveGuideItem) {
      Intrinsics.checkParameterIsNotNull($this$mapToDriveGuideItem, "$this$mapToDriveGuideItem");
      String title = $this$mapToDriveGuideItem.getTitle();
      String description = $this$mapToDriveGuideItem.getDescription();
      DriveGuideStatus guideStatus;
      switch($this$mapToDriveGuideItem.getStatus()) {
         case DONE:
            guideStatus = DriveGuideStatus.DONE;
            break;
         case CANCEL:
            guideStatus = DriveGuideStatus.CANCEL;
            break;
         case ACTIVE:
            guideStatus = DriveGuideStatus.ACTIVE;
            break;
         case TODO:
            guideStatus = DriveGuideStatus.TODO;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      Location location;
      LocationDto locationDto = $this$mapToDriveGuideItem.getLocation();
      if (locationDto != null) {
         location = new Location(locationDto.getLatitude(), locationDto.getLongitude());
      } else {
         location = null;
      }

      return new DriveGuideItem(title, description, guideStatus, location);
   }

   /**
    * Builds each receipt line inline instead of through a separate mapper. It keeps the title and
    * the highlight flag, replaces the numeric price with formatted text, and keeps the lines in
    * source order.
    */
   public static final DriveReceipt mapToDriveReceipt(DriveReceipt2 $this$mapToDriveReceipt) {
      Intrinsics.checkParameterIsNotNull($this$mapToDriveReceipt, "$this$mapToDriveReceipt");
      String title = $this$mapToDriveReceipt.getTitle();
      Iterable receiptItems = $this$mapToDriveReceipt.getDriveReceiptItemDto();
      Collection receiptItemList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(receiptItems, 10)));
      Iterator iterator = receiptItems.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         DriveReceiptItemDto it = (DriveReceiptItemDto)item;
         String itemTitle = it.getTitle();
         // The price is cast to int, boxed, and formatted by NumberFormatter.toPersianDigits with
         // true as its second argument. The returned String is what the receipt line stores, so
         // consumers of DriveReceiptItem get text, not a number.
         String price = NumberFormatter.toPersianDigits(Integer.valueOf((int)it.getPrice()), true);
         receiptItemList.add(new DriveReceiptItem(itemTitle, price, it.isHighlighted()));
      }

      return new DriveReceipt(title, (List)((List)receiptItemList));
   }

   /**
    * Maps each report section in order through mapToDriveReportSection, and the theme through
    * mapToThemeColor, which throws on a null theme.
    */
   public static final DriveReport mapToDriveReport(DriveReportDto $this$mapToDriveReport) {
      Intrinsics.checkParameterIsNotNull($this$mapToDriveReport, "$this$mapToDriveReport");
      Iterable sections = $this$mapToDriveReport.getDriveReportSections();
      Collection sectionList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10)));
      Iterator iterator = sections.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         DriveReportSectionDto it = (DriveReportSectionDto)item;
         sectionList.add(mapToDriveReportSection(it));
      }

      return new DriveReport((List)((List)sectionList), mapToThemeColor($this$mapToDriveReport.getThemeColorDto()));
   }

   /**
    * Maps the section title and its items in order; each item goes to mapToItem, which in turn
    * maps its style.
    */
   public static final DriveReportSection mapToDriveReportSection(DriveReportSectionDto $this$mapToDriveReportSection) {
      Intrinsics.checkParameterIsNotNull($this$mapToDriveReportSection, "$this$mapToDriveReportSection");
      String title = $this$mapToDriveReportSection.getTitle();
      Iterable items = $this$mapToDriveReportSection.getItems();
      Collection itemList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         ItemDto it = (ItemDto)item;
         itemList.add(mapToItem(it));
      }

      return new DriveReportSection(title, (List)((List)itemList));
   }

   public static final DriveStatus mapToDriveStatus(DriveStatus2 $this$mapToDriveStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToDriveStatus, "$this$mapToDriveStatus");
      DriveStatus status;
      switch($this$mapToDriveStatus) {
         case TODO:
            status = DriveStatus.TODO;
            break;
         case IN_PROGRESS:
            status = DriveStatus.IN_PROGRESS;
            break;
         case FINISHED:
            status = DriveStatus.FINISHED;
            break;
         case CANCELED:
            status = DriveStatus.CANCELED;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * Turns the creation time into an epoch value only when it is present and non-empty. Null and
    * the empty string both give a null epoch, and any other string goes through
    * TimeEpoch.Companion.invoke. mapToInitData relies on this when it passes a placeholder DTO
    * with empty fields for a missing dashboard message.
    */
   public static final DriverInboxMessage mapToDriverInboxMessage(DriverInboxMessageDto driverMessageDto) {
      Intrinsics.checkParameterIsNotNull(driverMessageDto, "driverMessageDto");
      String subject = driverMessageDto.getSubject();
      String body = driverMessageDto.getBody();
      String createdAt = driverMessageDto.getCreatedAt();
      Long createdAtEpoch;
      if (createdAt != null) {
         // Resetting the empty string to null lets the single null test below cover both cases.
         if (Intrinsics.areEqual(createdAt, "")) {
            createdAt = null;
         }

         if (createdAt != null) {
            createdAtEpoch = TimeEpoch.Companion.invoke(createdAt);
         } else {
            createdAtEpoch = null;
         }
      } else {
         createdAtEpoch = null;
      }

      return DriverInboxMessage.create(subject, body, createdAtEpoch, driverMessageDto.getImageUrl(), driverMessageDto.getUnread());
   }

   /**
    * Repeats the per-message steps of mapToDriverInboxMessage inline for every element instead of
    * calling it, so both must change together to keep single and list results consistent. Output
    * order follows the input list, and an empty list gives an empty list.
    */
   public static final List<DriverInboxMessage> mapToDriverInboxMessages(List<DriverInboxMessageDto> driverMessageDtoList) {
      Intrinsics.checkParameterIsNotNull(driverMessageDtoList, "driverMessageDtoList");
      Collection messages = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(driverMessageDtoList, 10)));
      Iterator iterator = driverMessageDtoList.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         DriverInboxMessageDto it = (DriverInboxMessageDto)item;
         String subject = it.getSubject();
         String body = it.getBody();
         String createdAt = it.getCreatedAt();
         Long createdAtEpoch;
         if (createdAt != null) {
            if (Intrinsics.areEqual(createdAt, "")) {
               createdAt = null;
            }

            if (createdAt != null) {
               createdAtEpoch = TimeEpoch.Companion.invoke(createdAt);
            } else {
               createdAtEpoch = null;
            }
         } else {
            createdAtEpoch = null;
         }

         messages.add(DriverInboxMessage.create(subject, body, createdAtEpoch, it.getImageUrl(), it.getUnread()));
      }

      return (List<DriverInboxMessage>)((List)messages);
   }

   /**
    * Accepts a null notice and returns null for it, which is why mapToDrive can pass the field
    * straight through. A present notice is built the same way as in mapToMissionNotification,
    * whose argument must be non-null.
    */
   public static final MissionNotification mapToDriverNotification(MissionNotification2 missionNotificationDto) {
      return missionNotificationDto != null
         ? new MissionNotification(missionNotificationDto.getRideId(), mapToMissionGoal(missionNotificationDto.getGoal()), missionNotificationDto.getMessage())
         : null;
   }

   /**
    * Builds a Ride by passing every field through and delegating nested values to the other
    * mappers. Arguments are evaluated left to right, so the first sub-mapper that rejects a null,
    * such as mapToRideReport or mapToPaymentMethod, throws before the Ride exists. Receipts may be
    * null because mapToRideReceipts passes null through, and the compensation message is optional
    * and checked in place.
    */
   public static final Ride mapToDriverRide(Ride2 dto) {
      Intrinsics.checkParameterIsNotNull(dto, "dto");
      InformativeMessageDto cancellationCompensationMessage;
      return new Ride(
         new RideId(dto.getId()),
         mapToPlace(dto.getOrigin()),
         mapToPlaces(dto.getDestinations()),
         mapToRideStatus(dto.getStatus()),
         dto.getWaitingTime(),
         dto.getPassengerFullName(),
         dto.getPassengerPhoneNumber(),
         dto.getNumberOfPassengers(),
         mapToPaymentTips(dto.getPaymentTips()),
         mapToRideReceipts(dto.getDriverRideReceiptItems()),
         dto.isPassengerRated(),
         mapToRideReport(dto.getRideReport()),
         mapToPaymentMethod(dto.getPaymentMethod()),
         dto.getPassengerShare(),
         dto.getPickUpEndTime(),
         dto.getPaymentNotes(),
         (cancellationCompensationMessage = dto.getCancellationCompensationMessage()) != null
            ? toDriverMessage(cancellationCompensationMessage)
            : null,
         dto.getRequestDescription()
      );
   }

   /**
    * The three detail breakdowns come from today, this week and the last month, while the three
    * totals come from today, this week and this month. Each breakdown goes through
    * mapToEarningDetails, which rejects a null.
    */
   public static final Earning mapToEarning(EarningsDto earnings) {
      Intrinsics.checkParameterIsNotNull(earnings, "earnings");
      return new Earning(
         mapToEarningDetails(earnings.getTodayDetails()),
         mapToEarningDetails(earnings.getThisWeekDetails()),
         mapToEarningDetails(earnings.getLastMonth()),
         earnings.getToday(),
         earnings.getThisWeek(),
         earnings.getThisMonth()
      );
   }

   /**
    * Pairs the sum with the item list mapped by mapToEarningDetailsItem.
    */
   public static final EarningDetails mapToEarningDetails(EarningDetailsDto earningDetailsDto) {
      Intrinsics.checkParameterIsNotNull(earningDetailsDto, "earningDetailsDto");
      return new EarningDetails(earningDetailsDto.getSum(), mapToEarningDetailsItem(earningDetailsDto.getDetails()));
   }

   /**
    * Copies earning, label and date part into each EarningDetailsItem, in input order; an empty
    * list gives an empty list.
    */
   public static final List<EarningDetailsItem> mapToEarningDetailsItem(List<EarningDetailsItemDto> earningDetailItemDtos) {
      Intrinsics.checkParameterIsNotNull(earningDetailItemDtos, "earningDetailItemDtos");
      Collection detailItems = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(earningDetailItemDtos, 10)));
      Iterator iterator = earningDetailItemDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         EarningDetailsItemDto it = (EarningDetailsItemDto)item;
         detailItems.add(new EarningDetailsItem(it.getEarning(), it.getLabel(), it.getDatePart()));
      }

      return (List)detailItems;
   }

   /**
    * Dispatches on each item's runtime subtype. Questions go through mapToFaqQuestion and
    * subcategories through maptoFaqSubcategory, each unwrapped from getPayload. Any other subtype
    * throws NoWhenBranchMatchedException, so a new FaqCategoryItemDto subtype needs a branch here.
    * Items keep their source order, with questions and subcategories mixed as they arrive.
    */
   public static final FaqCategory mapToFaqCategory(FaqCategoryDto $this$mapToFaqCategory) {
      Intrinsics.checkParameterIsNotNull($this$mapToFaqCategory, "$this$mapToFaqCategory");
      String title = $this$mapToFaqCategory.getTitle();
      Iterable items = $this$mapToFaqCategory.getItems();
      Collection categoryItems = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         FaqCategoryItemDto faqItem = (FaqCategoryItemDto)item;
         FaqCategoryItem categoryItem;
         if (faqItem instanceof FaqQuestionItemDto) {
            categoryItem = mapToFaqQuestion(((FaqQuestionItemDto)faqItem).getPayload());
         } else {
            if (!(faqItem instanceof FaqSubcategoryItemDto)) {
               throw new NoWhenBranchMatchedException();
            }

            categoryItem = maptoFaqSubcategory(((FaqSubcategoryItemDto)faqItem).getPayload());
         }

         categoryItems.add(categoryItem);
      }

      return new FaqCategory(title, (List)((List)categoryItems));
   }

   /**
    * Copies title, guide, id and ticketable flag, and maps the ride requirement through
    * mapToRideRequirement. maptoFaqSubcategory reuses this for every nested question.
    */
   public static final FaqCategoryItem.Question mapToFaqQuestion(FaqQuestionDto $this$mapToFaqQuestion) {
      Intrinsics.checkParameterIsNotNull($this$mapToFaqQuestion, "$this$mapToFaqQuestion");
      String title = $this$mapToFaqQuestion.getTitle();
      return new FaqCategoryItem.Question(
         title, $this$mapToFaqQuestion.getGuide(), $this$mapToFaqQuestion.getId(), $this$mapToFaqQuestion.getTicketable(), mapToRideRequirement($this$mapToFaqQuestion.getRideRequired())
      );
   }

   /**
    * Maps the category by name and the location through toLocation; id, label and activation pass
    * through unchanged.
    */
   public static final FavoriteDestination mapToFavoriteDestination(FavoriteDestinationDto $this$mapToFavoriteDestination) {
      Intrinsics.checkParameterIsNotNull($this$mapToFavoriteDestination, "$this$mapToFavoriteDestination");
      return new FavoriteDestination(
         $this$mapToFavoriteDestination.getId(),
         $this$mapToFavoriteDestination.getLabel(),
         mapToCategory($this$mapToFavoriteDestination.getCategory()),
         toLocation($this$mapToFavoriteDestination.getLocation()),
         $this$mapToFavoriteDestination.getActivation()
      );
   }

   /**
    * Builds each ForbiddenApp from its package name and app name, in input order.
    */
   public static final List<ForbiddenApp> mapToForbiddenApp(List<ForbiddenAppDto> $this$mapToForbiddenApp) {
      Intrinsics.checkParameterIsNotNull($this$mapToForbiddenApp, "$this$mapToForbiddenApp");
      Iterable forbiddenAppDtos = (Iterable)$this$mapToForbiddenApp;
      Collection forbiddenApps = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(forbiddenAppDtos, 10)));
      Iterator iterator = forbiddenAppDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         ForbiddenAppDto it = (ForbiddenAppDto)item;
         forbiddenApps.add(new ForbiddenApp(it.getPackageName(), it.getAppName()));
      }

      return (List)forbiddenApps;
   }

   /**
    * Maps each group's app list through mapToForbiddenApp and keeps the group's message.
    * mapToInitData puts the result straight into InitialData.
    */
   public static final List<ForbiddenAppGroup> mapToForbiddenAppGroup(List<ForbiddenAppGroupDto> $this$mapToForbiddenAppGroup) {
      Intrinsics.checkParameterIsNotNull($this$mapToForbiddenAppGroup, "$this$mapToForbiddenAppGroup");
      Iterable groupDtos = (Iterable)$this$mapToForbiddenAppGroup;
      Collection groups = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(groupDtos, 10)));
      Iterator iterator = groupDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         ForbiddenAppGroupDto it = (ForbiddenAppGroupDto)item;
         groups.add(new ForbiddenAppGroup(mapToForbiddenApp(it.getApps()), it.getMessage()));
      }

      return (List)groups;
   }

   /**
    * Combines the color grouping from mapToHeatmapTile with the legend entries from mapToLegend.
    */
   public static final Heatmap mapToHeatmap(HeatmapDto $this$mapToHeatmap) {
      Intrinsics.checkParameterIsNotNull($this$mapToHeatmap, "$this$mapToHeatmap");
      return new Heatmap(mapToHeatmapTile($this$mapToHeatmap.getHeatmap()), mapToLegend($this$mapToHeatmap.getLegend()));
   }

   /**
    * Works in two passes: first it buckets the raw tile DTOs by color string, then it maps each
    * bucket to HeatmapTile objects. Both maps are LinkedHashMap, so colors appear in the order
    * they are first seen, and tiles keep their input order within a color. For tiles colored a, b,
    * a, the result is {a: [tile1, tile3], b: [tile2]}. An empty input gives an empty map.
    */
   public static final Map<String, List<HeatmapTile>> mapToHeatmapTile(List<HeatmapTileDto> $this$mapToHeatmapTile) {
      Intrinsics.checkParameterIsNotNull($this$mapToHeatmapTile, "$this$mapToHeatmapTile");
      Iterable tileDtos = $this$mapToHeatmapTile;
      LinkedHashMap tilesByColor = new LinkedHashMap();
      Iterator iterator = tileDtos.iterator();

      // group the tiles by their color
      while(iterator.hasNext()) {
         Object element = iterator.next();
         HeatmapTileDto it = (HeatmapTileDto)element;
         String color = it.getColor();
         Object colorGroup = tilesByColor.get(color);
         // The first tile of a color creates its bucket; later tiles with the same color append to
         // it.
         if (colorGroup == null) {
            colorGroup = new ArrayList();
            tilesByColor.put(color, colorGroup);
         }

         ((List)colorGroup).add(element);
      }

      // mapCapacity turns the bucket count into an initial capacity, so the result map does not
      // have to grow while it is filled.
      LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(tilesByColor.size()));
      Iterator entryIterator = tilesByColor.entrySet().iterator();

      while(entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         String key = (String)entry.getKey();
         Iterable groupDtos = (Iterable)entry.getValue();
         Collection tiles = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(groupDtos, 10)));
         Iterator groupIterator = groupDtos.iterator();

         while(groupIterator.hasNext()) {
            Object item = groupIterator.next();
            HeatmapTileDto it = (HeatmapTileDto)item;
            // Each tile keeps its own color even though that color already matches the key. Both
            // corners go through mapToLocation, which rejects a null corner.
            tiles.add(new HeatmapTile(it.getColor(), it.getSurge(), mapToLocation(it.getBottomLeft()), mapToLocation(it.getTopRight())));
         }

         result.put(key, (List)tiles);
      }

      return (Map)result;
   }

   /**
    * Wraps the design type in a new HomepageDesign. LOW_ACCEPTANCE_RATE, HIGH_ACCEPTANCE_RATE and
    * NO_ACTIVITY are the only accepted types; any other throws.
    */
   public static final HomepageDesign mapToHomePageDesignType(HomepageDesignDto homepageDesignDto) {
      Intrinsics.checkParameterIsNotNull(homepageDesignDto, "homepageDesignDto");
      HomepageDesign design;
      switch(homepageDesignDto.getType()) {
         case LOW_ACCEPTANCE_RATE:
            design = new HomepageDesign(HomePageDesignType.LOW_ACCEPTANCE_RATE);
            break;
         case HIGH_ACCEPTANCE_RATE:
            design = new HomepageDesign(HomePageDesignType.HIGH_ACCEPTANCE_RATE);
            break;
         case NO_ACTIVITY:
            design = new HomepageDesign(HomePageDesignType.NO_ACTIVITY);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return design;
   }

   /**
    * Wraps the icon URL in Icon.
    */
   public static final Icon mapToIcon(IconDto $this$mapToIcon) {
      Intrinsics.checkParameterIsNotNull($this$mapToIcon, "$this$mapToIcon");
      return new Icon($this$mapToIcon.getUrl());
   }

   /**
    * Builds the app's start-up state from one splash response. Each field is read and mapped
    * separately from the response. Any sub-mapper that rejects its input, such as
    * mapToHomePageDesignType or mapToSosData on a null value, aborts the whole call, so no partial
    * InitialData is returned.
    */
   public static final InitialData mapToInitData(GetDriverSplashDataResponseDto initDto) {
      Intrinsics.checkParameterIsNotNull(initDto, "initDto");
      // Both this driver status and the currentDriveState built further down map the active and
      // next drives. The returned InitialData therefore holds separate Drive objects made from the
      // same DTOs.
      DriverStatus driverStatus = toDriverStatus(initDto);
      String additionalCategoryType = initDto.getAdditionalCategoryType();
      String selectedCategoryType = initDto.getSelectedCategoryType();
      Iterable serviceCategoryDtos = (Iterable)initDto.getServiceCategories();
      // Service categories are mapped in order into a plain ArrayList; the cast two lines below
      // holds because this is the list just created.
      Collection serviceCategoryList = (Collection)(new ArrayList());
      Iterator serviceCategoryIterator = serviceCategoryDtos.iterator();

      while(serviceCategoryIterator.hasNext()) {
         Object item = serviceCategoryIterator.next();
         ServiceCategoryDto it = (ServiceCategoryDto)item;
         serviceCategoryList.add(mapToServiceCategory(it));
      }

      // The ArrayList is passed to InitialData as it is, with the same order as the response.
      ArrayList serviceCategories = (ArrayList)serviceCategoryList;
      // Unlike the rating message below, the offline popup message has no placeholder, so a null
      // one fails inside toDriverMessage.
      DriverMessage offlinePopupMessage = toDriverMessage(initDto.getOfflinePopupMessage());
      int pullFrequency = initDto.getPullFrequency();
      int locationSendingFrequency = initDto.getLocationSendingFrequency();
      int offlineLocationSendingFrequency = initDto.getOfflineLocationSendingFrequency();
      String callCenterNumber = initDto.getCallCenterNumber();
      String telegramChannelUrl = initDto.getTelegramChannelUrl();
      String errorCode5xxMessage = initDto.getErrorCode5xxMessage();
      String requestTimeOutMessage = initDto.getRequestTimeOutMessage();
      Iterable cancellationReasonDtos = (Iterable)initDto.getCancellationReasons();
      Collection cancellationReasonList = (Collection)(new ArrayList());
      Iterator cancellationReasonIterator = cancellationReasonDtos.iterator();

      while(cancellationReasonIterator.hasNext()) {
         Object item = cancellationReasonIterator.next();
         CancellationReasonDto it = (CancellationReasonDto)item;
         cancellationReasonList.add(mapToCancellationReason(it));
      }

      ArrayList cancellationReasons = (ArrayList)cancellationReasonList;
      DriverInboxMessageDto lastDashboardMessage = initDto.getLastDashboardMessage();
      // A missing dashboard message is replaced by a DTO whose three text fields are empty and
      // whose image URL and unread flag are null. mapToDriverInboxMessage then turns the empty
      // creation time into a null epoch, so InitialData always gets a DriverInboxMessage rather
      // than null.
      DriverInboxMessage dashboardMessage = mapToDriverInboxMessage(lastDashboardMessage == null
         ? new DriverInboxMessageDto("", "", "", (String)null, (Boolean)null)
         : lastDashboardMessage);
      int dashboardMessagesCount = initDto.getDashboardMessagesCount();
      String supportLinkUrl = initDto.getSupportLinkUrl();
      HomepageDesign homepageDesign = mapToHomePageDesignType(initDto.getHomepageDesignType());
      HtmlString motivationReportMessage = mapToMotivationReportMessage(initDto.getMotivationReportMessage());
      Integer numOfUnacceptedRequests = initDto.getNumOfUnacceptedRequests();
      Integer timeWasted = initDto.getTimeWasted();
      InformativeMessageDto ratingMessageDto = initDto.getRatingMessage();
      // A missing rating message is replaced by one with an empty title and text, so ratingMessage
      // is never null.
      DriverMessage ratingMessage = toDriverMessage(ratingMessageDto == null ? new InformativeMessageDto("", "") : ratingMessageDto);
      // A null group list would fail the argument check in mapToForbiddenAppGroup, so the response
      // must always carry one, even if it is empty.
      List forbiddenAppGroups = mapToForbiddenAppGroup(initDto.getForbiddenAppGroupsDto());
      long serverTime = initDto.getServerTime();
      String backgroundCheckAlert = initDto.getBackgroundCheckAlert();
      OptionalUpdateDto optionalUpdateDto = initDto.getOptionalUpdate();
      OptionalUpdate optionalUpdate;
      // The optional update is carried only when the server sends one; otherwise
      // InitialData.optionalUpdate is null.
      if (optionalUpdateDto != null) {
         optionalUpdate = mapToOptionalUpdate(optionalUpdateDto);
      } else {
         optionalUpdate = null;
      }

      // SOS data has no fallback: mapToSosData checks its argument, so a missing block aborts the
      // whole call.
      SosData sosData = mapToSosData(initDto.getSosDataDto());
      DriveDto activeDriveDto = initDto.getActiveDrive();
      CurrentDriveState currentDriveState;
      // currentDriveState is null when there is no active drive. That matches toDriverStatus,
      // which then yields Idle or Offline.
      if (activeDriveDto != null) {
         Drive activeDrive = mapToDrive(activeDriveDto);
         DriveDto nextDriveDto = initDto.getNextDrive();
         Drive nextDrive;
         if (nextDriveDto != null) {
            nextDrive = mapToDrive(nextDriveDto);
         } else {
            nextDrive = null;
         }

         currentDriveState = new CurrentDriveState(activeDrive, nextDrive);
      } else {
         currentDriveState = null;
      }

      return new InitialData(
         driverStatus,
         additionalCategoryType,
         selectedCategoryType,
         serviceCategories,
         offlinePopupMessage,
         pullFrequency,
         locationSendingFrequency,
         offlineLocationSendingFrequency,
         callCenterNumber,
         telegramChannelUrl,
         errorCode5xxMessage,
         requestTimeOutMessage,
         (List<CancellationReason>)((List)cancellationReasons),
         dashboardMessage,
         dashboardMessagesCount,
         supportLinkUrl,
         homepageDesign,
         motivationReportMessage,
         numOfUnacceptedRequests,
         timeWasted,
         ratingMessage,
         forbiddenAppGroups,
         serverTime,
         backgroundCheckAlert,
         optionalUpdate,
         sosData,
         currentDriveState
      );
   }

   /**
    * Copies title and description and maps the style by name through mapToStyle.
    */
   public static final Item mapToItem(ItemDto $this$mapToItem) {
      Intrinsics.checkParameterIsNotNull($this$mapToItem, "$this$mapToItem");
      return new Item($this$mapToItem.getTitle(), $this$mapToItem.getDescription(), mapToStyle($this$mapToItem.getStyle()));
   }

   /**
    * Copies the color and text of each legend entry, in order.
    */
   public static final List<Legend> mapToLegend(List<LegendDto> $this$mapToLegend) {
      Intrinsics.checkParameterIsNotNull($this$mapToLegend, "$this$mapToLegend");
      Iterable legendDtos = (Iterable)$this$mapToLegend;
      Collection legends = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(legendDtos, 10)));
      Iterator iterator = legendDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         LegendDto it = (LegendDto)item;
         legends.add(new Legend(it.getColor(), it.getText()));
      }

      return (List)legends;
   }

   /**
    * Gives the same result as toLocation; both copy latitude and longitude into a new Location.
    */
   public static final Location mapToLocation(LocationDto locationDto) {
      Intrinsics.checkParameterIsNotNull(locationDto, "locationDto");
      return new Location(locationDto.getLatitude(), locationDto.getLongitude());
   }

   /**
    * Walks two levels. Each loyalty level is mapped with its icon through mapToIcon and its
    * incentive list through mapToLoyaltyIncentive, and levels keep their source order. A level
    * with no incentives gets an empty list.
    */
   public static final LoyaltyAllLevels mapToLoyaltyAllLevels(LoyaltyAllLevelsDto $this$mapToLoyaltyAllLevels) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyAllLevels, "$this$mapToLoyaltyAllLevels");
      String title = $this$mapToLoyaltyAllLevels.getTitle();
      Iterable levelDtos = $this$mapToLoyaltyAllLevels.getLevels();
      Collection levels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(levelDtos, 10)));
      Iterator iterator = levelDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         LoyaltyLevelDto it = (LoyaltyLevelDto)item;
         String levelTitle = it.getTitle();
         String description = it.getDescription();
         Icon icon = mapToIcon(it.getIcon());
         int minScore = it.getMinScore();
         String color = it.getColor();
         Iterable incentiveDtos = it.getIncentives();
         Collection incentiveList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(incentiveDtos, 10)));
         Iterator incentiveIterator = incentiveDtos.iterator();

         while(incentiveIterator.hasNext()) {
            Object incentiveItem = incentiveIterator.next();
            LoyaltyIncentiveDto incentive = (LoyaltyIncentiveDto)incentiveItem;
            incentiveList.add(mapToLoyaltyIncentive(incentive));
         }

         List incentives = (List)incentiveList;
         levels.add(new LoyaltyLevel(levelTitle, description, icon, minScore, color, incentives));
      }

      return new LoyaltyAllLevels(title, (List)((List)levels));
   }

   /**
    * Copies title and description and maps the icon, which must be non-null.
    */
   public static final LoyaltyIncentive mapToLoyaltyIncentive(LoyaltyIncentiveDto $this$mapToLoyaltyIncentive) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyIncentive, "$this$mapToLoyaltyIncentive");
      return new LoyaltyIncentive(
         $this$mapToLoyaltyIncentive.getTitle(), $this$mapToLoyaltyIncentive.getDescription(), mapToIcon($this$mapToLoyaltyIncentive.getIcon())
      );
   }

   /**
    * LOCKED, DONE, FREEZE and ACTIVE map by name; mapToLoyaltyStatus uses this for the current
    * level.
    */
   public static final LoyaltyLevelStatus mapToLoyaltyLevelStatus(LoyaltyLevelStatusDto $this$mapToLoyaltyLevelStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyLevelStatus, "$this$mapToLoyaltyLevelStatus");
      LoyaltyLevelStatus status;
      switch($this$mapToLoyaltyLevelStatus) {
         case LOCKED:
            status = LoyaltyLevelStatus.LOCKED;
            break;
         case DONE:
            status = LoyaltyLevelStatus.DONE;
            break;
         case FREEZE:
            status = LoyaltyLevelStatus.FREEZE;
            break;
         case ACTIVE:
            status = LoyaltyLevelStatus.ACTIVE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * Maps both the step prize and the overall prize through mapToPrize, and copies the done and
    * total counts unchanged, so done 3 of total 10 stays 3 and 10.
    */
   public static final LoyaltyMission mapToLoyaltyMission(LoyaltyMissionDto $this$mapToLoyaltyMission) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyMission, "$this$mapToLoyaltyMission");
      return new LoyaltyMission(
         mapToPrize($this$mapToLoyaltyMission.getStepPrize()),
         mapToPrize($this$mapToLoyaltyMission.getPrize()),
         $this$mapToLoyaltyMission.getDone(),
         $this$mapToLoyaltyMission.getTotal()
      );
   }

   /**
    * Maps the type through mapTpLoyaltyNotificationType and keeps title and description.
    */
   public static final LoyaltyNotification mapToLoyaltyNotification(LoyaltyNotificationDto $this$mapToLoyaltyNotification) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyNotification, "$this$mapToLoyaltyNotification");
      return new LoyaltyNotification(
         mapTpLoyaltyNotificationType($this$mapToLoyaltyNotification.getType()),
         $this$mapToLoyaltyNotification.getTitle(),
         $this$mapToLoyaltyNotification.getDescription()
      );
   }

   /**
    * Dispatches on the status subtype. A not-joined status maps to the shared NotJoinedStatus
    * instance and carries no data. A joined status maps score, level, level state, mission and
    * notifications into a new JoinedStatus. Any other subtype throws NoWhenBranchMatchedException.
    */
   public static final LoyaltyStatus mapToLoyaltyStatus(LoyaltyClubStatusDto $this$mapToLoyaltyStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToLoyaltyStatus, "$this$mapToLoyaltyStatus");
      LoyaltyStatus status;
      if ($this$mapToLoyaltyStatus instanceof LoyaltyClubStatusDto.NotJoinedLoyaltyStatusDto) {
         status = (LoyaltyStatus)LoyaltyStatus.NotJoinedStatus.INSTANCE;
      } else {
         if (!($this$mapToLoyaltyStatus instanceof LoyaltyClubStatusDto.JoinedLoyaltyStatusDto)) {
            throw new NoWhenBranchMatchedException();
         }

         LoyaltyClubStatusDto.JoinedLoyaltyStatusDto joined = (LoyaltyClubStatusDto.JoinedLoyaltyStatusDto)$this$mapToLoyaltyStatus;
         int currScore = joined.getCurrScore();
         int currLevel = joined.getCurrLevel();
         LoyaltyLevelStatus currLevelStatus = mapToLoyaltyLevelStatus(joined.getCurrLevelStatus());
         // The mission is required for a joined status; mapToLoyaltyMission throws on null, which
         // aborts the whole status.
         LoyaltyMission mission = mapToLoyaltyMission(joined.getMission());
         Iterable notificationDtos = (Iterable)joined.getNotifications();
         Collection notifications = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(notificationDtos, 10)));
         Iterator iterator = notificationDtos.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            LoyaltyNotificationDto it = (LoyaltyNotificationDto)item;
            notifications.add(mapToLoyaltyNotification(it));
         }

         // Notifications keep the order the server sent them; an empty list gives a joined status
         // with no notifications.
         status = (LoyaltyStatus)(new LoyaltyStatus.JoinedStatus(currScore, currLevel, currLevelStatus, mission, (List)((List)notifications)));
      }

      return status;
   }

   /**
    * PICKUP and DROP map by name; any other goal throws.
    */
   public static final MissionGoal mapToMissionGoal(MissionGoalDto $this$mapToMissionGoal) {
      Intrinsics.checkParameterIsNotNull($this$mapToMissionGoal, "$this$mapToMissionGoal");
      MissionGoal goal;
      switch($this$mapToMissionGoal) {
         case PICKUP:
            goal = MissionGoal.PICKUP;
            break;
         case DROP:
            goal = MissionGoal.DROP;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return goal;
   }

   /**
    * Non-null counterpart of mapToDriverNotification; builds the same MissionNotification from
    * ride id, goal and message.
    */
   public static final MissionNotification mapToMissionNotification(MissionNotification2 $this$mapToMissionNotification) {
      Intrinsics.checkParameterIsNotNull($this$mapToMissionNotification, "$this$mapToMissionNotification");
      return new MissionNotification(
         $this$mapToMissionNotification.getRideId(), mapToMissionGoal($this$mapToMissionNotification.getGoal()), $this$mapToMissionNotification.getMessage()
      );
   }

   /**
    * Wraps the HTML text unchanged. mapToInitData passes the motivation report message here, so
    * that field must be present in the response.
    */
   public static final HtmlString mapToMotivationReportMessage(HtmlStringDto htmlStringDto) {
      Intrinsics.checkParameterIsNotNull(htmlStringDto, "htmlStringDto");
      return new HtmlString(htmlStringDto.getValue());
   }

   /**
    * Copies message, download URL, version and FAQ URL unchanged.
    */
   public static final OptionalUpdate mapToOptionalUpdate(OptionalUpdateDto $this$mapToOptionalUpdate) {
      Intrinsics.checkParameterIsNotNull($this$mapToOptionalUpdate, "$this$mapToOptionalUpdate");
      return new OptionalUpdate(
         $this$mapToOptionalUpdate.getMessage(), $this$mapToOptionalUpdate.getLatestVersionUrl(), $this$mapToOptionalUpdate.getVersion(), $this$mapToOptionalUpdate.getFaqUrl()
      );
   }

   /**
    * CASH and CREDIT map by name. Any other method throws, which aborts the mapping of the whole
    * ride in mapToDriverRide.
    */
   public static final PaymentMethod mapToPaymentMethod(PaymentMethodDto $this$mapToPaymentMethod) {
      Intrinsics.checkParameterIsNotNull($this$mapToPaymentMethod, "$this$mapToPaymentMethod");
      PaymentMethod method;
      switch($this$mapToPaymentMethod) {
         case CASH:
            method = PaymentMethod.CASH;
            break;
         case CREDIT:
            method = PaymentMethod.CREDIT;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return method;
   }

   /**
    * Copies the text and background color of each tip, in input order.
    */
   public static final List<PaymentTip> mapToPaymentTips(List<PaymentTipDto> paymentTips) {
      Intrinsics.checkParameterIsNotNull(paymentTips, "paymentTips");
      Iterable tipDtos = (Iterable)paymentTips;
      Collection tips = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(tipDtos, 10)));
      Iterator iterator = tipDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         PaymentTipDto it = (PaymentTipDto)item;
         tips.add(new PaymentTip(it.getText(), it.getBackgroundColor()));
      }

      return (List)tips;
   }

   /**
    * Copies URL and token into PaymentTransaction.
    */
   public static final PaymentTransaction mapToPaymentTransaction(PaymentTransactionDto paymentTransactionDto) {
      Intrinsics.checkParameterIsNotNull(paymentTransactionDto, "paymentTransactionDto");
      return new PaymentTransaction(paymentTransactionDto.getUrl(), paymentTransactionDto.getToken());
   }

   /**
    * Copies today's and this week's finished-ride counts.
    */
   public static final Performance mapToPerformance(PerformanceDto performanceDto) {
      Intrinsics.checkParameterIsNotNull(performanceDto, "performanceDto");
      return new Performance(performanceDto.getTodayFinishRides(), performanceDto.getThisWeekFinishRides());
   }

   /**
    * Copies the four counters unchanged into PerformanceInfo.
    */
   public static final PerformanceInfo mapToPerformanceInfo(PerformanceInfoDto getPerformanceInfoResponseDto) {
      Intrinsics.checkParameterIsNotNull(getPerformanceInfoResponseDto, "getPerformanceInfoResponseDto");
      return new PerformanceInfo(
         getPerformanceInfoResponseDto.getTodayEarnings(),
         getPerformanceInfoResponseDto.getCredit(),
         getPerformanceInfoResponseDto.getNumOfRidesWithStatus(),
         getPerformanceInfoResponseDto.getNumOfRequests()
      );
   }

   /**
    * Maps one place and converts its location through mapToLocation, which rejects a null
    * location.
    */
   public static final Place mapToPlace(Destination placeDto) {
      Intrinsics.checkParameterIsNotNull(placeDto, "placeDto");
      return new Place(placeDto.getShortAddress(), placeDto.getAddress(), mapToLocation(placeDto.getLocation()));
   }

   /**
    * Builds each Place inline from the same fields as mapToPlace, in input order; an empty list
    * gives an empty list.
    */
   public static final List<Place> mapToPlaces(List<Destination> places) {
      Intrinsics.checkParameterIsNotNull(places, "places");
      Iterable placeDtos = (Iterable)places;
      Collection placeList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(placeDtos, 10)));
      Iterator iterator = placeDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Destination it = (Destination)item;
         placeList.add(new Place(it.getShortAddress(), it.getAddress(), mapToLocation(it.getLocation())));
      }

      return (List)placeList;
   }

   /**
    * Copies the five plate parts, including the background and text colors, unchanged.
    */
   public static final PlateNumber mapToPlateNumber(PlateNumberDto plateNumberDto) {
      Intrinsics.checkParameterIsNotNull(plateNumberDto, "plateNumberDto");
      return new PlateNumber(
         plateNumberDto.getIranText(),
         plateNumberDto.getIranNumber(),
         plateNumberDto.getPlateNumber(),
         plateNumberDto.getBgColor(),
         plateNumberDto.getTextColor()
      );
   }

   /**
    * Copies title and prize value.
    */
   public static final Prize mapToPrize(PrizeDto $this$mapToPrize) {
      Intrinsics.checkParameterIsNotNull($this$mapToPrize, "$this$mapToPrize");
      return new Prize($this$mapToPrize.getTitle(), $this$mapToPrize.getPrize());
   }

   /**
    * Copies the first name, last name and ride count of one referee.
    */
   public static final Referee mapToReferees(RefereeDto refereeDto) {
      Intrinsics.checkParameterIsNotNull(refereeDto, "refereeDto");
      return new Referee(refereeDto.getFirstName(), refereeDto.getLastName(), refereeDto.getRideCount());
   }

   /**
    * Copies the referee total, revenue total, title and description.
    */
   public static final ReferralReward mapToReferralReward(ReferralRewardDto $this$mapToReferralReward) {
      Intrinsics.checkParameterIsNotNull($this$mapToReferralReward, "$this$mapToReferralReward");
      return new ReferralReward(
         $this$mapToReferralReward.getTotalNumberOfReferees(),
         $this$mapToReferralReward.getTotalReferralRevenue(),
         $this$mapToReferralReward.getTitle(),
         $this$mapToReferralReward.getDescription()
      );
   }

   /**
    * Maps each referred user with their progress counts, remaining days and color, and converts
    * the status through toReferredUserStatus. The order follows the input.
    */
   public static final List<ReferredUser> mapToReferredUsers(List<ReferredUserDto> dto) {
      Intrinsics.checkParameterIsNotNull(dto, "dto");
      Iterable referredUserDtos = (Iterable)dto;
      Collection referredUsers = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(referredUserDtos, 10)));
      Iterator iterator = referredUserDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         ReferredUserDto it = (ReferredUserDto)item;
         referredUsers.add(
            new ReferredUser(
               it.getFirstName(),
               it.getLastName(),
               it.getPhoneNumber(),
               it.getDone(),
               it.getTotal(),
               it.getRemainingDays(),
               it.getColor(),
               toReferredUserStatus(it.getStatus())
            )
         );
      }

      return (List)referredUsers;
   }

   /**
    * Builds a DaltaTia from its DTO plus two values the DTO does not carry, the source and the
    * purchased flag, which the caller supplies. Origin and each destination go through mapToPlace,
    * tags go through mapToDaltaTiaTag, and the ids are wrapped in DaltaTiaId and RideId. The
    * result also records the wall-clock time of mapping, so mapping the same DTO twice gives
    * objects with different receivedAt values.
    */
   public static final DaltaTia mapToDaltaTia(
      DaltaTiaDto daltaTiaDto, DaltaTiaSource daltaTiaSource, boolean purchased
   ) {
      Intrinsics.checkParameterIsNotNull(daltaTiaDto, "daltaTiaDto");
      Intrinsics.checkParameterIsNotNull(daltaTiaSource, "daltaTiaSource");
      int proposalId = daltaTiaDto.getId();
      int rideId = daltaTiaDto.getRideId();
      long price = daltaTiaDto.getPrice();
      Place origin = mapToPlace(daltaTiaDto.getOrigin());
      Iterable destinationDtos = (Iterable)daltaTiaDto.getDestinations();
      Collection destinationList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(destinationDtos, 10)));
      Iterator destinationIterator = destinationDtos.iterator();

      while(destinationIterator.hasNext()) {
         Object item = destinationIterator.next();
         Destination it = (Destination)item;
         destinationList.add(mapToPlace(it));
      }

      // Destinations keep their source order; an empty list gives a proposal with no destinations.
      List destinations = (List)destinationList;
      Integer driverEta = daltaTiaDto.getDriverEta();
      Integer rideEta = daltaTiaDto.getRideEta();
      String buttonText = daltaTiaDto.getButtonText();
      String themeColor = daltaTiaDto.getThemeColor();
      // The reviewing time is multiplied by 1000, so 12 becomes 12000. Because the factor is a
      // long, the product is computed in long arithmetic.
      long reviewingTimeMillis = (long)1000 * daltaTiaDto.getReviewingTime();
      Iterable tagDtos = (Iterable)daltaTiaDto.getTags();
      Collection tagList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(tagDtos, 10)));
      Iterator tagIterator = tagDtos.iterator();

      while(tagIterator.hasNext()) {
         Object item = tagIterator.next();
         DaltaTiaTagDto it = (DaltaTiaTagDto)item;
         tagList.add(mapToDaltaTiaTag(it));
      }

      List tags = (List)tagList;
      // Taken at mapping time rather than from the DTO, so it reflects when this method ran.
      long receivedAt = System.currentTimeMillis();
      return new DaltaTia(
         new DaltaTiaId(proposalId),
         new RideId(rideId),
         price,
         origin,
         destinations,
         driverEta,
         rideEta,
         daltaTiaSource,
         buttonText,
         themeColor,
         reviewingTimeMillis,
         tags,
         receivedAt,
         purchased
      );
   }

   /**
    * Copies id, name, icon and color. Used for both DaltaTia tags and history ride labels.
    */
   public static final DaltaTiaTag mapToDaltaTiaTag(DaltaTiaTagDto $this$mapToDaltaTiaTag) {
      Intrinsics.checkParameterIsNotNull($this$mapToDaltaTiaTag, "$this$mapToDaltaTiaTag");
      return new DaltaTiaTag(
         $this$mapToDaltaTiaTag.getId(), $this$mapToDaltaTiaTag.getName(), $this$mapToDaltaTiaTag.getIcon(), $this$mapToDaltaTiaTag.getColor()
      );
   }

   /**
    * mapToDriverRide and toDriveHistoryRide both pass the DTO's receipt list straight here, so a
    * missing list yields a null field rather than an exception. Otherwise each item keeps its
    * title, value, background color, price and highlight flag, in order.
    */
   public static final List<DriverRideReceiptItem> mapToRideReceipts(List<RideReceiptItemDto> $this$mapToRideReceipts) {
      if ($this$mapToRideReceipts != null) {
         Iterable receiptItemDtos = (Iterable)$this$mapToRideReceipts;
         Collection receiptItems = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(receiptItemDtos, 10)));
         Iterator iterator = receiptItemDtos.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            RideReceiptItemDto it = (RideReceiptItemDto)item;
            receiptItems.add(
               new DriverRideReceiptItem(
                  it.getTitle(), it.getValue(), it.getBackgroundColor(), it.getPrice(), it.isHighlighted()
               )
            );
         }

         return (List)receiptItems;
      } else {
         return null;
      }
   }

   /**
    * Copies passenger name, payment message and waiting time, and maps the destinations through
    * mapToPlaces, which rejects a null list.
    */
   public static final RideReport mapToRideReport(RideReportDto rideReportDto) {
      Intrinsics.checkParameterIsNotNull(rideReportDto, "rideReportDto");
      return new RideReport(
         rideReportDto.getPassengerName(),
         rideReportDto.getPaymentMessage(),
         mapToPlaces(rideReportDto.getDestinations()),
         rideReportDto.getWaitingTime()
      );
   }

   /**
    * NOT_REQUIRED, REQUIRED and OPTIONAL map by name; every FAQ question passes through here.
    */
   public static final RideRequirement mapToRideRequirement(RideRequirementDto $this$mapToRideRequirement) {
      Intrinsics.checkParameterIsNotNull($this$mapToRideRequirement, "$this$mapToRideRequirement");
      RideRequirement requirement;
      switch($this$mapToRideRequirement) {
         case NOT_REQUIRED:
            requirement = RideRequirement.NOT_REQUIRED;
            break;
         case REQUIRED:
            requirement = RideRequirement.REQUIRED;
            break;
         case OPTIONAL:
            requirement = RideRequirement.OPTIONAL;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return requirement;
   }

   /**
    * CANCELED, DRIVER_ARRIVED, ON_BOARD, FINISHED and DRIVER_ASSIGNED map by name. Live rides,
    * history rides and ride history all depend on this, so an unlisted state makes all three fail.
    */
   public static final RideStatus mapToRideStatus(RideStatus2 statusDto) {
      Intrinsics.checkParameterIsNotNull(statusDto, "statusDto");
      RideStatus status;
      switch(statusDto) {
         case CANCELED:
            status = RideStatus.CANCELED;
            break;
         case DRIVER_ARRIVED:
            status = RideStatus.DRIVER_ARRIVED;
            break;
         case ON_BOARD:
            status = RideStatus.ON_BOARD;
            break;
         case FINISHED:
            status = RideStatus.FINISHED;
            break;
         case DRIVER_ASSIGNED:
            status = RideStatus.DRIVER_ASSIGNED;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * Copies the type, both image URLs, the title and the description.
    */
   public static final ServiceCategory mapToServiceCategory(ServiceCategoryDto serviceCategoryDto) {
      Intrinsics.checkParameterIsNotNull(serviceCategoryDto, "serviceCategoryDto");
      return new ServiceCategory(
         serviceCategoryDto.getType(),
         serviceCategoryDto.getMapImageUrl(),
         serviceCategoryDto.getIconImageUrl(),
         serviceCategoryDto.getTitle(),
         serviceCategoryDto.getDescription()
      );
   }

   /**
    * Copies the enabled flag, SMS text, dialog text and numbers list unchanged.
    */
   public static final SosData mapToSosData(SosDataDto $this$mapToSosData) {
      Intrinsics.checkParameterIsNotNull($this$mapToSosData, "$this$mapToSosData");
      return new SosData(
         $this$mapToSosData.getEnabled(), $this$mapToSosData.getSmsText(), $this$mapToSosData.getDialogText(), $this$mapToSosData.getNumbers()
      );
   }

   /**
    * HIGHLIGHT, DONE, NONE, CANCEL and HTML map by name; any other style throws.
    */
   public static final Style mapToStyle(StyleDto $this$mapToStyle) {
      Intrinsics.checkParameterIsNotNull($this$mapToStyle, "$this$mapToStyle");
      Style style;
      switch($this$mapToStyle) {
         case HIGHLIGHT:
            style = Style.HIGHLIGHT;
            break;
         case DONE:
            style = Style.DONE;
            break;
         case NONE:
            style = Style.NONE;
            break;
         case CANCEL:
            style = Style.CANCEL;
            break;
         case HTML:
            style = Style.HTML;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return style;
   }

   /**
    * Wraps the color value in ThemeColor.
    */
   public static final ThemeColor mapToThemeColor(ThemeColor2 themeColorDto) {
      Intrinsics.checkParameterIsNotNull(themeColorDto, "themeColorDto");
      return new ThemeColor(themeColorDto.getColor());
   }

   /**
    * createdAt is taken as epoch milliseconds without string parsing, unlike the
    * inbox and history mappers. Comments keep their order.
    */
   public static final Ticket mapToTicket(TicketDto $this$mapToTicket) {
      Intrinsics.checkParameterIsNotNull($this$mapToTicket, "$this$mapToTicket");
      String id = $this$mapToTicket.getId();
      String title = $this$mapToTicket.getTitle();
      // The status is mapped first, so an unlisted ticket status throws before any comment is
      // read.
      TicketStatus status = mapToTicketStatus($this$mapToTicket.getStatus());
      long createdAt = $this$mapToTicket.getCreatedAt();
      Integer rideId = $this$mapToTicket.getRideId();
      Iterable commentDtos = $this$mapToTicket.getComments();
      Collection comments = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(commentDtos, 10)));
      Iterator iterator = commentDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         CommentDto it = (CommentDto)item;
         comments.add(mapToComment(it));
      }

      return Ticket.create(id, title, status, createdAt, rideId, (List)((List)comments), $this$mapToTicket.getSeen());
   }

   /**
    * Follows the same steps as mapToTicket, but without an id and with the ticket body added. The
    * createdAt value is copied as a long with no conversion.
    */
   public static final TicketDetail mapToTicketDetail(TicketDetailDto $this$mapToTicketDetail) {
      Intrinsics.checkParameterIsNotNull($this$mapToTicketDetail, "$this$mapToTicketDetail");
      String title = $this$mapToTicketDetail.getTitle();
      TicketStatus status = mapToTicketStatus($this$mapToTicketDetail.getStatus());
      long createdAt = $this$mapToTicketDetail.getCreatedAt();
      String body = $this$mapToTicketDetail.getBody();
      Integer rideId = $this$mapToTicketDetail.getRideId();
      Iterable commentDtos = $this$mapToTicketDetail.getComments();
      Collection comments = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(commentDtos, 10)));
      Iterator iterator = commentDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         CommentDto it = (CommentDto)item;
         comments.add(mapToComment(it));
      }

      return TicketDetail.create(title, status, createdAt, body, rideId, (List)((List)comments), $this$mapToTicketDetail.getSeen());
   }

   /**
    * NEW, IN_PROGRESS, PENDING, REOPENED and CLOSED map by name; both ticket mappers depend on
    * this.
    */
   public static final TicketStatus mapToTicketStatus(TicketStatus2 $this$mapToTicketStatus) {
      Intrinsics.checkParameterIsNotNull($this$mapToTicketStatus, "$this$mapToTicketStatus");
      TicketStatus status;
      switch($this$mapToTicketStatus) {
         case NEW:
            status = TicketStatus.NEW;
            break;
         case IN_PROGRESS:
            status = TicketStatus.IN_PROGRESS;
            break;
         case PENDING:
            status = TicketStatus.PENDING;
            break;
         case REOPENED:
            status = TicketStatus.REOPENED;
            break;
         case CLOSED:
            status = TicketStatus.CLOSED;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * Matches the hint key string exactly, case included, and returns null for any key it does not
    * list, so unknown hints are dropped instead of failing. Only FULL_PAGE carries data: it needs
    * the payload. Every other listed key maps to a fixed LocalizedKey instance. A null key fails,
    * because a Java switch on a null String throws NullPointerException.
    */
   public static final TutorialKey mapToTutorialMessageEvent(HintDto $this$mapToTutorialMessageEvent) {
      Intrinsics.checkParameterIsNotNull($this$mapToTutorialMessageEvent, "$this$mapToTutorialMessageEvent");
      TutorialKey tutorialKey;
      switch($this$mapToTutorialMessageEvent.getKey()) {
         // FULL_PAGE without a payload gives null, the same as an unknown key, so callers cannot
         // tell the two apart from the result.
         case "FULL_PAGE":
            TutorialPayload payload = $this$mapToTutorialMessageEvent.getPayload();
            if (payload != null) {
               tutorialKey = (TutorialKey)(new TutorialKey.FullPage(payload));
            } else {
               tutorialKey = null;
            }
            break;
         // The key text and the constant name differ here: RIDE_PROPOSAL_BUTTON selects
         // DaltaTiaButton.
         case "RIDE_PROPOSAL_BUTTON":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.DaltaTiaButton.INSTANCE;
            break;
         case "LINE_RIDE_GUIDE":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.LineRideGuide.INSTANCE;
            break;
         case "LINE_RIDE_GUIDE_PASSENGER_COUNT":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.LineRideGuidePassengerCount.INSTANCE;
            break;
         case "LINE_RIDE_GUIDE_SEQUENCE":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.LineRideGuideSequence.INSTANCE;
            break;
         case "LINE_RATE_INCOME":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.LineRateIncome.INSTANCE;
            break;
         case "IN_RIDE_CANCEL_DRIVE":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideCancelDrive.INSTANCE;
            break;
         case "IN_RIDE_ROUTING":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideRouting.INSTANCE;
            break;
         case "RIDE_GUIDE":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.RideGuide.INSTANCE;
            break;
         case "IN_RIDE_CALL":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideCall.INSTANCE;
            break;
         case "IN_RIDE_SUPPORT":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideSupport.INSTANCE;
            break;
         case "IN_RIDE_STATUS_BUTTON_DRIVER_ARRIVED":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideDriverArrived.INSTANCE;
            break;
         case "IN_RIDE_STATUS_BUTTON_DRIVER_ON_BOARD":
            tutorialKey = (TutorialKey)TutorialKey.LocalizedKey.InRideDriverOnBoard.INSTANCE;
            break;
         default:
            tutorialKey = null;
      }

      return tutorialKey;
   }

   /**
    * Copies id, title, link, thumbnail link and seen flag; mapToCourse calls this for each video.
    */
   public static final Video mapToVideo(VideoDto $this$mapToVideo) {
      Intrinsics.checkParameterIsNotNull($this$mapToVideo, "$this$mapToVideo");
      return new Video(
         $this$mapToVideo.getId(), $this$mapToVideo.getTitle(), $this$mapToVideo.getLink(), $this$mapToVideo.getThumbnailLink(), $this$mapToVideo.getSeen()
      );
   }

   /**
    * Returns null for a null input, so toDriverRating can pass the field through without a check.
    * Otherwise it copies the two titles and their texts.
    */
   public static final CriticsAndSuggestions mapTocriticsAndSuggestions(CriticsAndSuggestionsDto criticsAndSuggestionsDto) {
      return criticsAndSuggestionsDto != null
         ? new CriticsAndSuggestions(
            criticsAndSuggestionsDto.getCriticsTitle(),
            criticsAndSuggestionsDto.getCritics(),
            criticsAndSuggestionsDto.getSuggestionsTitle(),
            criticsAndSuggestionsDto.getSuggestions()
         )
         : null;
   }

   /**
    * INFORMATIVE, PROMOTIONAL, WARNING and OPERATIONAL map by name; any other type throws.
    */
   public static final LoyaltyNotificationType mapTpLoyaltyNotificationType(LoyaltyNotificationTypeDto $this$mapTpLoyaltyNotificationType) {
      Intrinsics.checkParameterIsNotNull($this$mapTpLoyaltyNotificationType, "$this$mapTpLoyaltyNotificationType");
      LoyaltyNotificationType type;
      switch($this$mapTpLoyaltyNotificationType) {
         case INFORMATIVE:
            type = LoyaltyNotificationType.INFORMATIVE;
            break;
         case PROMOTIONAL:
            type = LoyaltyNotificationType.PROMOTIONAL;
            break;
         case WARNING:
            type = LoyaltyNotificationType.WARNING;
            break;
         case OPERATIONAL:
            type = LoyaltyNotificationType.OPERATIONAL;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   /**
    * Copies title and guide and maps each nested question through mapToFaqQuestion, in order.
    * mapToFaqCategory calls this for subcategory items.
    */
   public static final FaqCategoryItem.Subcategory maptoFaqSubcategory(FaqSubcategoryDto $this$maptoFaqSubcategory) {
      Intrinsics.checkParameterIsNotNull($this$maptoFaqSubcategory, "$this$maptoFaqSubcategory");
      String title = $this$maptoFaqSubcategory.getTitle();
      String guide = $this$maptoFaqSubcategory.getGuide();
      Iterable questionDtos = $this$maptoFaqSubcategory.getQuestions();
      Collection questions = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(questionDtos, 10)));
      Iterator iterator = questionDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         FaqQuestionDto it = (FaqQuestionDto)item;
         questions.add(mapToFaqQuestion(it));
      }

      return new FaqCategoryItem.Subcategory(title, guide, (List)((List)questions));
   }

   /**
    * Copies id, name and image URL into Bank.
    */
   public static final Bank toBank(BankDto $this$toBank) {
      Intrinsics.checkParameterIsNotNull($this$toBank, "$this$toBank");
      return new Bank($this$toBank.getId(), $this$toBank.getName(), $this$toBank.getImageUrl());
   }

   /**
    * Builds the same BankingInfo as mapToBankingInfo from the same input. toSettlementInfo calls
    * this one, so the banking info inside a SettlementInfo comes from here.
    */
   public static final BankingInfo toBankInfo(BankingInfoDto $this$toBankInfo) {
      Intrinsics.checkParameterIsNotNull($this$toBankInfo, "$this$toBankInfo");
      String firstName = $this$toBankInfo.getFirsName();
      String lastName = $this$toBankInfo.getLastName();
      String iban;
      String ibanValue = $this$toBankInfo.getIban();
      if (ibanValue != null) {
         iban = ibanValue;
      } else {
         iban = null;
      }

      Bank bank;
      BankDto bankDto = $this$toBankInfo.getBank();
      if (bankDto != null) {
         bank = toBank(bankDto);
      } else {
         bank = null;
      }

      return new BankingInfo(firstName, lastName, iban, bank);
   }

   /**
    * Maps the checkpoint type through toCheckpointType and copies the ride id and address.
    */
   public static final Checkpoint toCheckpoint(CheckpointDto $this$toCheckpoint) {
      Intrinsics.checkParameterIsNotNull($this$toCheckpoint, "$this$toCheckpoint");
      return new Checkpoint(toCheckpointType($this$toCheckpoint.getType()), $this$toCheckpoint.getRideId(), $this$toCheckpoint.getAddress());
   }

   /**
    * DESTINATION, ORIGIN and MIDDLE_DESTINATION map by name; any other kind throws.
    */
   public static final CheckpointType toCheckpointType(CheckpointType2 $this$toCheckpointType) {
      Intrinsics.checkParameterIsNotNull($this$toCheckpointType, "$this$toCheckpointType");
      CheckpointType type;
      switch($this$toCheckpointType) {
         case DESTINATION:
            type = CheckpointType.DESTINATION;
            break;
         case ORIGIN:
            type = CheckpointType.ORIGIN;
            break;
         case MIDDLE_DESTINATION:
            type = CheckpointType.MIDDLE_DESTINATION;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   /**
    * Builds a summary history entry. The status goes through mapToDriveStatus, the car category
    * through ServiceCategoryTypeMapper, and the checkpoints through toCheckpoint, in order.
    */
   public static final DriveHistory toDriveHistory(DriveHistoryDto $this$toDriveHistory) {
      Intrinsics.checkParameterIsNotNull($this$toDriveHistory, "$this$toDriveHistory");
      String id = $this$toDriveHistory.getId();
      DriveStatus status = mapToDriveStatus($this$toDriveHistory.getStatus());
      ServiceCategoryType serviceCategoryType = ServiceCategoryTypeMapper.toServiceCategoryType($this$toDriveHistory.getCarCategory());
      Long createdAt;
      // An empty creation string gives a null time, and any other string is converted by
      // TimeEpoch.Companion.invoke.
      if (Intrinsics.areEqual($this$toDriveHistory.getCreatedAt(), "")) {
         createdAt = null;
      } else {
         createdAt = TimeEpoch.Companion.invoke($this$toDriveHistory.getCreatedAt());
      }

      int price = $this$toDriveHistory.getPrice();
      Iterable checkpointDtos = (Iterable)$this$toDriveHistory.getCheckpoints();
      Collection checkpoints = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(checkpointDtos, 10)));
      Iterator iterator = checkpointDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         CheckpointDto it = (CheckpointDto)item;
         checkpoints.add(toCheckpoint(it));
      }

      return DriveHistory.create(
         id,
         status,
         serviceCategoryType,
         createdAt,
         price,
         (List)checkpoints
      );
   }

   /**
    * Unlike toDriveHistory, this keeps the creation time as the raw string and the driver income
    * as a nullable Integer. It also adds the optional receipt and the per-ride details from
    * toDriveHistoryRide.
    */
   public static final DriveHistoryDetailed toDriveHistoryDetailed(DriveHistoryDetailedDto $this$toDriveHistoryDetailed) {
      Intrinsics.checkParameterIsNotNull($this$toDriveHistoryDetailed, "$this$toDriveHistoryDetailed");
      String id = $this$toDriveHistoryDetailed.getId();
      DriveStatus status = mapToDriveStatus($this$toDriveHistoryDetailed.getStatus());
      ServiceCategoryType serviceCategoryType = ServiceCategoryTypeMapper.toServiceCategoryType($this$toDriveHistoryDetailed.getCarCategory());
      String createdAt = $this$toDriveHistoryDetailed.getCreatedAt();
      Integer driverIncome = $this$toDriveHistoryDetailed.getDriverIncome();
      Iterable checkpointDtos = (Iterable)$this$toDriveHistoryDetailed.getCheckpoints();
      Collection checkpoints = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(checkpointDtos, 10)));
      Iterator checkpointIterator = checkpointDtos.iterator();

      while(checkpointIterator.hasNext()) {
         Object item = checkpointIterator.next();
         CheckpointDto it = (CheckpointDto)item;
         checkpoints.add(toCheckpoint(it));
      }

      DriveReceipt driveReceipt;
      DriveReceipt2 driveReceiptDto = $this$toDriveHistoryDetailed.getDriveReceipt();
      if (driveReceiptDto != null) {
         driveReceipt = mapToDriveReceipt(driveReceiptDto);
      } else {
         driveReceipt = null;
      }

      Iterable rideDtos = (Iterable)$this$toDriveHistoryDetailed.getRides();
      Collection rides = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(rideDtos, 10)));
      Iterator rideIterator = rideDtos.iterator();

      while(rideIterator.hasNext()) {
         Object item = rideIterator.next();
         DriveHistoryRideDto it = (DriveHistoryRideDto)item;
         rides.add(toDriveHistoryRide(it));
      }

      return new DriveHistoryDetailed(
         id, status, serviceCategoryType, createdAt, driverIncome, (List<Checkpoint>)((List)checkpoints), driveReceipt, (List<DriveHistoryRide>)((List)rides)
      );
   }

   /**
    * Maps one ride of a history entry. Labels reuse the DaltaTia tag mapper, the driver rate is
    * mapped only when present, and receipts go through mapToRideReceipts, which passes a null list
    * through.
    */
   public static final DriveHistoryRide toDriveHistoryRide(DriveHistoryRideDto $this$toDriveHistoryRide) {
      Intrinsics.checkParameterIsNotNull($this$toDriveHistoryRide, "$this$toDriveHistoryRide");
      int id = $this$toDriveHistoryRide.getId();
      RideStatus status = mapToRideStatus($this$toDriveHistoryRide.getStatus());
      Iterable labelDtos = (Iterable)$this$toDriveHistoryRide.getLabels();
      Collection labels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(labelDtos, 10)));
      Iterator iterator = labelDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         DaltaTiaTagDto it = (DaltaTiaTagDto)item;
         labels.add(mapToDaltaTiaTag(it));
      }

      DriverRate driverRate;
      DriverRateDto driverRateDto = $this$toDriveHistoryRide.getDriverRate();
      if (driverRateDto != null) {
         driverRate = toDriverRate(driverRateDto);
      } else {
         driverRate = null;
      }

      // This may be null when the ride has no receipt list, and DriveHistoryRide receives it as it
      // is.
      List receipt = mapToRideReceipts($this$toDriveHistoryRide.getReceipt());
      return new DriveHistoryRide(id, status, (List<DaltaTiaTag>)((List)labels), driverRate, receipt);
   }

   /**
    * Copies title and text. Used for the offline popup, rating, cancellation compensation and
    * terms messages.
    */
   public static final DriverMessage toDriverMessage(InformativeMessageDto $this$toDriverMessage) {
      Intrinsics.checkParameterIsNotNull($this$toDriverMessage, "$this$toDriverMessage");
      return new DriverMessage($this$toDriverMessage.getTitle(), $this$toDriverMessage.getText());
   }

   /**
    * YES and NO map by name; toDriveHistoryRide calls this only for a rate that is present.
    */
   public static final DriverRate toDriverRate(DriverRateDto $this$toDriverRate) {
      Intrinsics.checkParameterIsNotNull($this$toDriverRate, "$this$toDriverRate");
      DriverRate rate;
      switch($this$toDriverRate) {
         case YES:
            rate = DriverRate.YES;
            break;
         case NO:
            rate = DriverRate.NO;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return rate;
   }

   /**
    * Copies the score fields and the comments list as they are, maps the optional critics block
    * through mapTocriticsAndSuggestions, and converts each terms entry through toDriverMessage, in
    * order.
    */
   public static final DriverRating toDriverRating(DriverRatingDto $this$toDriverRating) {
      Intrinsics.checkParameterIsNotNull($this$toDriverRating, "$this$toDriverRating");
      float averageScore = $this$toDriverRating.getAverageScore();
      String averageScoreText = $this$toDriverRating.getAverageScoreText();
      String scoreDescription = $this$toDriverRating.getScoreDescription();
      String scoreColor = $this$toDriverRating.getScoreColor();
      boolean hasComment = $this$toDriverRating.getHasComment();
      String termsAndConditionsUrl = $this$toDriverRating.getTermsAndConditionsUrl();
      List comments = $this$toDriverRating.getComments();
      CriticsAndSuggestions criticsAndSuggestions = mapTocriticsAndSuggestions($this$toDriverRating.getCriticsAndSuggestions());
      Iterable termsAndConditionDtos = (Iterable)$this$toDriverRating.getTermsAndConditions();
      Collection termsAndConditions = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(termsAndConditionDtos, 10)));
      Iterator iterator = termsAndConditionDtos.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         InformativeMessageDto it = (InformativeMessageDto)item;
         termsAndConditions.add(toDriverMessage(it));
      }

      return new DriverRating(
         averageScore, averageScoreText, scoreDescription, scoreColor, hasComment, termsAndConditionsUrl, comments, criticsAndSuggestions, (List<DriverMessage>)((List)termsAndConditions)
      );
   }

   /**
    * Renames as it maps: GOOD becomes POSITIVE and BAD becomes NEGATIVE. Any other rating throws.
    */
   public static final FaqRating toFaqRating(FaqRatingDto $this$toFaqRating) {
      Intrinsics.checkParameterIsNotNull($this$toFaqRating, "$this$toFaqRating");
      FaqRating rating;
      switch($this$toFaqRating) {
         case GOOD:
            rating = FaqRating.POSITIVE;
            break;
         case BAD:
            rating = FaqRating.NEGATIVE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return rating;
   }

   /**
    * ACTIVE, AVAILABLE and UNAVAILABLE map by name; any other status throws.
    */
   public static final FavoriteDestinationStatusType toFavoriteDestinationStatusType(
      FavoriteDestinationStatusTypeDto $this$toFavoriteDestinationStatusType
   ) {
      Intrinsics.checkParameterIsNotNull($this$toFavoriteDestinationStatusType, "$this$toFavoriteDestinationStatusType");
      FavoriteDestinationStatusType type;
      switch($this$toFavoriteDestinationStatusType) {
         case ACTIVE:
            type = FavoriteDestinationStatusType.ACTIVE;
            break;
         case AVAILABLE:
            type = FavoriteDestinationStatusType.AVAILABLE;
            break;
         case UNAVAILABLE:
            type = FavoriteDestinationStatusType.UNAVAILABLE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   /**
    * Wraps the enable flag in FeatureConfig.
    */
   public static final FeatureConfig toFeatureConfig(FeatureConfigDto $this$toFeatureConfig) {
      Intrinsics.checkParameterIsNotNull($this$toFeatureConfig, "$this$toFeatureConfig");
      return new FeatureConfig($this$toFeatureConfig.getEnable());
   }

   /**
    * Used by mapToFavoriteDestination; gives the same Location as mapToLocation.
    */
   public static final Location toLocation(LocationDto $this$toLocation) {
      Intrinsics.checkParameterIsNotNull($this$toLocation, "$this$toLocation");
      return new Location($this$toLocation.getLatitude(), $this$toLocation.getLongitude());
   }

   /**
    * Fills six constructor slots from the DTO and passes null for the fourth, eighth and ninth, so
    * those Profile values are never set by this mapper.
    */
   public static final Profile toProfile(ProfileDto $this$toProfile) {
      Intrinsics.checkParameterIsNotNull($this$toProfile, "$this$toProfile");
      return new Profile($this$toProfile.getFirstName(), $this$toProfile.getLastName(), $this$toProfile.getEmail(), null, $this$toProfile.getEmailVerified(), $this$toProfile.getPhoneNumber(), $this$toProfile.getPictureUrl(), null, null);
   }

   public static final ReferredUserStatus toReferredUserStatus(ReferredUserStatusDto $this$toReferredUserStatus) {
      Intrinsics.checkParameterIsNotNull($this$toReferredUserStatus, "$this$toReferredUserStatus");
      ReferredUserStatus status;
      switch($this$toReferredUserStatus) {
         case FINISHED:
            status = ReferredUserStatus.FINISHED;
            break;
         case TODO:
            status = ReferredUserStatus.TODO;
            break;
         case EXPIRED:
            status = ReferredUserStatus.EXPIRED;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * Passes origin and destinations through unmapped, unlike the drive mappers. The creation time
    * is converted only when it differs from the empty string; an empty one yields null.
    */
   public static final RideHistory toRideHistory(RideHistoryInfoDto $this$toRideHistory) {
      Intrinsics.checkParameterIsNotNull($this$toRideHistory, "$this$toRideHistory");
      return RideHistory.create(
         $this$toRideHistory.getId(),
         mapToRideStatus($this$toRideHistory.getStatus()),
         ServiceCategoryTypeMapper.toServiceCategoryType($this$toRideHistory.getCarCategory()),
         $this$toRideHistory.getOrigin(),
         $this$toRideHistory.getDestinations(),
         $this$toRideHistory.getPrice(),
         (Intrinsics.areEqual($this$toRideHistory.getCreatedAt(), "") ^ true)
            ? TimeEpoch.Companion.invoke($this$toRideHistory.getCreatedAt())
            : null
      );
   }

   /**
    * Combines the settlement setting from toSettlementSetting with the banking info from
    * toBankInfo; both parts are required.
    */
   public static final SettlementInfoState.SettlementInfo toSettlementInfo(SettlementInfoDto $this$toSettlementInfo) {
      Intrinsics.checkParameterIsNotNull($this$toSettlementInfo, "$this$toSettlementInfo");
      return new SettlementInfoState.SettlementInfo(toSettlementSetting($this$toSettlementInfo.getSettlementSettingDto()), toBankInfo($this$toSettlementInfo.getBankingInfoDto()));
   }

   /**
    * Maps type and status separately; an unlisted value in either one throws.
    */
   public static final SettlementSetting toSettlementSetting(SettlementSettingDto $this$toSettlementSetting) {
      Intrinsics.checkParameterIsNotNull($this$toSettlementSetting, "$this$toSettlementSetting");
      return new SettlementSetting(toSettlementType($this$toSettlementSetting.getType()), toSettlementStatus($this$toSettlementSetting.getStatus()));
   }

   /**
    * ACTIVE, INACTIVE and PENDING map by name.
    */
   public static final SettlementStatus toSettlementStatus(SettlementStatusDto $this$toSettlementStatus) {
      Intrinsics.checkParameterIsNotNull($this$toSettlementStatus, "$this$toSettlementStatus");
      SettlementStatus status;
      switch($this$toSettlementStatus) {
         case ACTIVE:
            status = SettlementStatus.ACTIVE;
            break;
         case INACTIVE:
            status = SettlementStatus.INACTIVE;
            break;
         case PENDING:
            status = SettlementStatus.PENDING;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   /**
    * DAILY and ON_DEMAND map by name; any other type throws.
    */
   public static final SettlementType toSettlementType(SettlementTypeDto $this$toSettlementType) {
      Intrinsics.checkParameterIsNotNull($this$toSettlementType, "$this$toSettlementType");
      SettlementType type;
      switch($this$toSettlementType) {
         case DAILY:
            type = SettlementType.DAILY;
            break;
         case ON_DEMAND:
            type = SettlementType.ON_DEMAND;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   /**
    * Copies the id, referral code and registered flag, and maps the profile only when it is
    * present, leaving it null otherwise.
    */
   public static final User toUser(UserDto $this$toUser) {
      Intrinsics.checkParameterIsNotNull($this$toUser, "$this$toUser");
      int id = $this$toUser.getId();
      String referralCode = $this$toUser.getReferralCode();
      Profile profile;
      ProfileDto profileDto = $this$toUser.getProfile();
      if (profileDto != null) {
         profile = toProfile(profileDto);
      } else {
         profile = null;
      }

      return new User(id, referralCode, profile, $this$toUser.getRegistered());
   }
}
