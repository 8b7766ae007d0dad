/*
 * Loads the startup configuration from the server and, as a side effect of a successful load,
 * spreads its parts across many stores and repositories before the caller gets the data. interact
 * chains the fetch, a success callback that writes the stores, a wrapping error handler and a
 * stack-trace logger; the callback runs before the success reaches subscribers, so readers of the
 * stores see fresh values once the result arrives. The use case keeps no state of its own beyond
 * its injected collaborators, and the Void parameter is ignored.
 */
package app.startup;

import domain.UseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import app.course.CancellationReasonsStore;
import app.course.DetailedDriverMessageStore;
import app.course.DriverMessageStore;
import app.course.InboxInfoStore;
import app.course.MotivationDataStore;
import app.course.ProfilePageStore;
import app.course.StringStore;
import app.course.TextStore;
import app.course.TextStore2;
import app.drive.DriveProposalFinisher;
import app.drive.data.AppStateRepository;
import app.drive.data.AppUpdateChecker;
import app.drive.data.DriveDataSource;
import app.drive.data.DriverRepository;
import app.drive.data.DriverStatusStore;
import app.drive.data.LocationSender;
import app.drive.data.DaltaTiaManager;
import app.drive.data.ServerTimeStore;

import proposal.RideProposalDataStore;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import initialdata.InitialDataProcessor;

import kotlin.jvm.internal.Intrinsics;

import launcher.PendingIntentLauncher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import taxi.tap30.driver.core.entity.DriverMessage;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.InboxInfo;
import taxi.tap30.driver.core.entity.InitialData;
import taxi.tap30.driver.core.entity.MotivationData;
import taxi.tap30.driver.core.entity.ProfilePageData;

/**
 * Produces InitialData and takes no input; the executor and post-execution thread go to the
 * UseCase base.
 */
public final class InitialDataUseCase extends UseCase<InitialData, Void> {
    public final AppUpdateChecker initialRepository;
    /**
     * Receives the profile page data built from several fields of the payload.
     */
    public final ProfilePageStore profilePageDataStore;
    public final TextStore2 supportPhoneNumberDataStore;
    public final DriverMessageStore offlineMessageDataStore;
    public final CancellationReasonsStore cancelRideDataStore;
    public final InboxInfoStore inboxInfoDataStore;
    public final StringStore supportLinkDataStore;
    public final MotivationDataStore motivationInfoDataStore;
    public final DetailedDriverMessageStore ratingMessageDataStore;
    public final DriverStatusStore driverStatusDataStore;
    /**
     * Gets both the drive polling interval and the driver status at the end of each load.
     */
    public final DriveDataSource driveRepository;
    /**
     * Gets the same polling interval as the drive repository.
     */
    public final DaltaTiaManager driveProposalRepository;
    public final TextStore backgroundCheckAlertDataStore;
    /**
     * Wraps the whole load, including the store writes, so its handling also covers failures
     * raised inside the success callback.
     */
    public final InitialDataProcessor initialDataErrorHandler;
    /**
     * Only its saveDiffServerTime is used, fed with the server time from the payload.
     */
    public final ServerTimeStore configRepository;
    public final AppStateRepository appRepository;
    /**
     * Receives both the online and the offline location send intervals in milliseconds.
     */
    public final LocationSender locationRepository;
    /**
     * Started only when the server reports a driver status other than Offline.
     */
    public final PendingIntentLauncher serviceStarter;
    public final DriveProposalFinisher driveProposalFinisher;

    public InitialDataUseCase(@NotNull UseCaseExecutor useCaseExecutor, @NotNull PostExecutionThread postExecutionThread, @NotNull AppUpdateChecker initialRepository,
              @NotNull ProfilePageStore profilePageDataStore, @NotNull TextStore2 supportPhoneNumberDataStore, @NotNull DriverMessageStore offlineMessageDataStore,
              @NotNull CancellationReasonsStore cancelRideDataStore, @NotNull InboxInfoStore inboxInfoDataStore, @NotNull StringStore supportLinkDataStore,
              @NotNull MotivationDataStore motivationInfoDataStore, @NotNull DetailedDriverMessageStore ratingMessageDataStore, @NotNull DriverRepository driverRepository,
              @NotNull DriverStatusStore driverStatusDataStore, @NotNull RideProposalDataStore daltaTiaDataStore, @NotNull DriveDataSource driveRepository,
              @NotNull DaltaTiaManager driveProposalRepository, @NotNull TextStore backgroundCheckAlertDataStore, @NotNull InitialDataProcessor initialDataErrorHandler,
              @NotNull ServerTimeStore configRepository, @NotNull AppStateRepository appRepository, @NotNull LocationSender locationRepository,
              @NotNull PendingIntentLauncher serviceStarter, @NotNull DriveProposalFinisher driveProposalFinisher) {
        // The base class gets the executor and thread first; the null checks then fail fast on any
        // missing collaborator.
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        Intrinsics.checkParameterIsNotNull(profilePageDataStore, "profilePageDataStore");
        Intrinsics.checkParameterIsNotNull(supportPhoneNumberDataStore, "supportPhoneNumberDataStore");
        Intrinsics.checkParameterIsNotNull(offlineMessageDataStore, "offlineMessageDataStore");
        Intrinsics.checkParameterIsNotNull(cancelRideDataStore, "cancelRideDataStore");
        Intrinsics.checkParameterIsNotNull(inboxInfoDataStore, "inboxInfoDataStore");
        Intrinsics.checkParameterIsNotNull(supportLinkDataStore, "supportLinkDataStore");
        Intrinsics.checkParameterIsNotNull(motivationInfoDataStore, "motivationInfoDataStore");
        Intrinsics.checkParameterIsNotNull(ratingMessageDataStore, "ratingMessageDataStore");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        Intrinsics.checkParameterIsNotNull(driverStatusDataStore, "driverStatusDataStore");
        Intrinsics.checkParameterIsNotNull(daltaTiaDataStore, "daltaTiaDataStore");
        Intrinsics.checkParameterIsNotNull(driveRepository, "driveRepository");
        Intrinsics.checkParameterIsNotNull(driveProposalRepository, "driveProposalRepository");
        Intrinsics.checkParameterIsNotNull(backgroundCheckAlertDataStore, "backgroundCheckAlertDataStore");
        Intrinsics.checkParameterIsNotNull(initialDataErrorHandler, "initialDataErrorHandler");
        Intrinsics.checkParameterIsNotNull(configRepository, "configRepository");
        Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
        Intrinsics.checkParameterIsNotNull(locationRepository, "locationRepository");
        Intrinsics.checkParameterIsNotNull(serviceStarter, "serviceStarter");
        Intrinsics.checkParameterIsNotNull(driveProposalFinisher, "driveProposalFinisher");
        this.initialRepository = initialRepository;
        this.profilePageDataStore = profilePageDataStore;
        this.supportPhoneNumberDataStore = supportPhoneNumberDataStore;
        this.offlineMessageDataStore = offlineMessageDataStore;
        this.cancelRideDataStore = cancelRideDataStore;
        this.inboxInfoDataStore = inboxInfoDataStore;
        this.supportLinkDataStore = supportLinkDataStore;
        this.motivationInfoDataStore = motivationInfoDataStore;
        this.ratingMessageDataStore = ratingMessageDataStore;
        this.driverStatusDataStore = driverStatusDataStore;
        this.driveRepository = driveRepository;
        this.driveProposalRepository = driveProposalRepository;
        this.backgroundCheckAlertDataStore = backgroundCheckAlertDataStore;
        this.initialDataErrorHandler = initialDataErrorHandler;
        this.configRepository = configRepository;
        this.appRepository = appRepository;
        this.locationRepository = locationRepository;
        this.serviceStarter = serviceStarter;
        this.driveProposalFinisher = driveProposalFinisher;
    }

    @NotNull
    @Override
    public Single<InitialData> interact(@Nullable Void params) {
        // The success callback runs once for each subscription whose request succeeds.
        Single<InitialData> initialDataSingle = initialRepository.getInitialData()
                .doOnSuccess(new Consumer<InitialData>() {
                    @Override
                    public final void accept(@NonNull InitialData data) {
                        // Writes happen in this order; any step that throws stops the later writes
                        // and turns the Single into an error, which then goes to the error
                        // handler.
                        InitialDataUseCase.this.appRepository.setSosData(data.getSosData());
                        InitialDataUseCase.this.configRepository.saveDiffServerTime(data.getServerTime());
                        // The popup message is copied into a DriverMessage holding just its title
                        // and text.
                        InitialDataUseCase.this.offlineMessageDataStore.save(new DriverMessage(data.getOfflinePopupMessage().getTitle(),
                                data.getOfflinePopupMessage().getText()));
                        // The call center number lands both in the profile page data and, two
                        // steps below, in its own store.
                        InitialDataUseCase.this.profilePageDataStore.save(new ProfilePageData(data.getTelegramChannelUrl(),
                                data.getCallCenterNumber(), data.getSelectedCategoryType(),
                                data.getAdditionalCategoryType(), data.getServiceCategories()));
                        // Cancellation reasons are saved as returned, with no conversion.
                        InitialDataUseCase.this.cancelRideDataStore.save(data.getCancellationReasons());
                        InitialDataUseCase.this.supportPhoneNumberDataStore.save(data.getCallCenterNumber());
                        String backgroundCheckAlert = data.getBackgroundCheckAlert();
                        // A missing alert clears the store so an alert from an earlier load does
                        // not linger.
                        if(backgroundCheckAlert != null) {
                            InitialDataUseCase.this.backgroundCheckAlertDataStore.save(backgroundCheckAlert);
                        } else {
                            InitialDataUseCase.this.backgroundCheckAlertDataStore.clear();
                        }
                        // Pull frequency arrives in seconds; zero falls back to 5000 ms, and the
                        // drive and proposal pollers always get the same rate.
                        if(data.getPullFrequency() == 0) {
                            InitialDataUseCase.this.driveRepository.setDrivePollingFrequencyMillis(5000L);
                            InitialDataUseCase.this.driveProposalRepository.setDaltaTiaPollingRateMilliseconds(5000L);
                        } else {
                            // Widened to long before multiplying by 1000, so large values do not
                            // overflow int; for example 7 becomes 7000 ms.
                            InitialDataUseCase.this.driveRepository.setDrivePollingFrequencyMillis(((long) data.getPullFrequency()) * 1000);
                            InitialDataUseCase.this.driveProposalRepository.setDaltaTiaPollingRateMilliseconds(((long) data
                                    .getPullFrequency()) * 1000);
                        }
                        // Location send intervals are converted the same way, for example 10 s
                        // gives 10000 ms, and here zero is passed through as 0 ms.
                        InitialDataUseCase.this.locationRepository.setSendFrequencyMillis(((long) data.getLocationSendingFrequency()) * 1000);
                        InitialDataUseCase.this.locationRepository.setSendOfflineFrequencyMillis(((long) data.getOfflineLocationSendingFrequency()) * 1000);
                        // Inbox info pairs the latest dashboard message with the message count.
                        InitialDataUseCase.this.inboxInfoDataStore.save(new InboxInfo(
                                data.getLastDashboardMessage(), data.getDashboardMessagesCount()));
                        InitialDataUseCase.this.supportLinkDataStore.save(data.getSupportLinkUrl());
                        // Motivation data bundles the homepage design type with the report
                        // message, the unaccepted request count and the time wasted.
                        InitialDataUseCase.this.motivationInfoDataStore.save(new MotivationData(
                                data.getHomepageDesignType(), data.getMotivationReportMessage(),
                                data.getNumOfUnacceptedRequests(), data.getTimeWasted()));
                        InitialDataUseCase.this.ratingMessageDataStore.save(data.getRatingMessage());
                        // Any status other than Offline starts the service and overwrites the
                        // stored status. An Offline status is stored only when hasOnlineStatus
                        // returns false; otherwise the stored value is left as is.
                        if(!(data.getDriverStatus() instanceof DriverStatus.Offline)) {
                            InitialDataUseCase.this.serviceStarter.start();
                            InitialDataUseCase.this.driverStatusDataStore.updateStatus(data.getDriverStatus());
                        } else if(!InitialDataUseCase.this.driverStatusDataStore.hasOnlineStatus()) {
                            InitialDataUseCase.this.driverStatusDataStore.updateStatus(data.getDriverStatus());
                        }
                        // Runs for every status, Offline included, after the status store has been
                        // handled.
                        InitialDataUseCase.this.driveRepository.updateWithStatus(data.getDriverStatus());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(initialDataSingle, "initialRepository.getIni\u2026us(it.driverStatus)\n    }");
        // The error handler receives the Single with the side effects attached; doOnError then
        // logs whatever error leaves the handler, without changing it.
        Single<InitialData> handledSingle = initialDataErrorHandler.handle(initialDataSingle).doOnError(StackTraceLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(handledSingle, "initialDataErrorHandler.\u2026t.printStackTrace()\n    }");
        return handledSingle;
    }

    /**
     * Shared stateless error callback that prints the stack trace to standard error.
     */
    public static final class StackTraceLogger<T> implements Consumer<Throwable> {
        public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

        @Override
        public final void accept(@io.reactivex.annotations.NonNull Throwable e) {
            e.printStackTrace();
        }
    }
}
