/*
 * Builds use cases and helper objects from dependencies the caller passes in, one method per
 * object, and each method returns a fresh instance made with new. Every method first runs the
 * Kotlin runtime null check on each argument, so a missing dependency fails here with the
 * parameter's name instead of later inside the built object. Eight of the ten methods take a
 * UseCaseExecutor and a PostExecutionThread plus one or more data sources. Five take an
 * AppUpdateChecker and three take an AppStateRepository, and the initial-data method takes both.
 * The class keeps no fields, so its methods can be called in any order and any number of times.
 */
package app.di2;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import android.content.Context;

import app.drive.DriveProposalFinisher;
import app.drive.data.AppStateRepository;
import app.drive.data.AppUpdateChecker;
import app.drive.data.DriveDataSource;
import app.drive.data.DriverRepository;
import app.drive.data.LocationSender;
import app.drive.data.DaltaTiaManager;
import app.drive.data.ServerTimeStore;
import app.drive.data.DriverStatusStore;
import app.startup.InitialDataUseCase;
import app.usecase2.IsUpdateSkippedUseCase;
import app.usecase2.SkipOptionalUpdateUseCase;
import app.usecase3.AppInstalledUseCase;
import app.usecase3.GetAppVersionInfoUseCase;
import app.usecase3.GetGmsVersionInfoUseCase;
import app.ride.PackageInfoUseCase;
import app.mapper.BlockedAppsMapper;
import app.driver.crash.NetworkErrorMapper;
import launcher.PendingIntentLauncher;
import proposal.RideProposalDataStore;
import initial.BlockedAppsChecker;
import initialdata.InitialDataProcessor;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.course.DetailedDriverMessageStore;
import app.course.CancellationReasonsStore;
import app.course.DriverMessageStore;
import app.course.InboxInfoStore;
import app.course.MotivationDataStore;
import app.course.ProfilePageStore;
import app.course.StringStore;
import app.course.TextStore;
import app.course.TextStore2;

public final class AppModule {

    /**
     * Returns an AppInstalledUseCase built from the three arguments in the order they arrive. It
     * is the only use case here that receives a Context.
     */
    public final AppInstalledUseCase provideAppInstallationStatus(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, Context context) {
        // The first check that meets null throws, so the order of these lines decides which
        // missing argument gets reported when more than one is absent.
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AppInstalledUseCase(useCaseExecutor, postExecutionThread, context);
    }

    /**
     * Returns a BlockedAppsChecker over an AppUpdateChecker, which this module names
     * initialRepository. The same type backs the package-info, skip-update and skipped-status
     * providers below.
     */
    public final BlockedAppsChecker provideCheckAppsExist(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        return new BlockedAppsChecker(useCaseExecutor, postExecutionThread, initialRepository);
    }

    /**
     * This provider and the next take the same three argument types, with an AppStateRepository as
     * the data source, and differ only in the class they construct.
     */
    public final GetAppVersionInfoUseCase provideGetAppVersionInfo(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppStateRepository appRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
        return new GetAppVersionInfoUseCase(useCaseExecutor, postExecutionThread, appRepository);
    }

    /**
     * Returns a GetGmsVersionInfoUseCase over the AppStateRepository. Callers that need both
     * version results request the two use cases separately.
     */
    public final GetGmsVersionInfoUseCase provideGetGmsVersionInfo(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppStateRepository appRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
        return new GetGmsVersionInfoUseCase(useCaseExecutor, postExecutionThread, appRepository);
    }

    /**
     * Builds the initial-data use case from 23 dependencies, the widest provider here. It is also
     * the only one that mixes the executor pair with many content stores, the driver and drive
     * data sources, the location sender, the proposal manager and finisher, and a service starter.
     */
    public final InitialDataUseCase provideGetInitialData(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository, ProfilePageStore profilePageDataStore, DriverMessageStore offlineMessageDataStore, TextStore2 supportPhoneNumberDataStore, CancellationReasonsStore cancelRideDataStore, InboxInfoStore inboxInfoDataStore, StringStore supportLinkDataStore, MotivationDataStore motivationInfoDataStore, DetailedDriverMessageStore ratingMessageDataStore, DriverRepository driverRepository, DriveDataSource driveRepository, TextStore backgroundCheckAlertDataStore, InitialDataProcessor initialDataErrorHandler, ServerTimeStore configRepository, AppStateRepository appRepository, LocationSender driverLocationRepository, DaltaTiaManager driveProposalRepository, PendingIntentLauncher serviceStarter, DriverStatusStore driverStatusDataStore, RideProposalDataStore daltaTiaDataStore, DriveProposalFinisher driveProposalFinisher) {
        // All 23 checks run before anything is constructed, so a null in any position leaves no
        // partly built use case.
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        Intrinsics.checkParameterIsNotNull(profilePageDataStore, "profilePageDataStore");
        Intrinsics.checkParameterIsNotNull(offlineMessageDataStore, "offlineMessageDataStore");
        Intrinsics.checkParameterIsNotNull(supportPhoneNumberDataStore, "supportPhoneNumberDataStore");
        Intrinsics.checkParameterIsNotNull(cancelRideDataStore, "cancelRideDataStore");
        Intrinsics.checkParameterIsNotNull(inboxInfoDataStore, "inboxInfoDataStore");
        Intrinsics.checkParameterIsNotNull(supportLinkDataStore, "supportLinkDataStore");
        Intrinsics.checkParameterIsNotNull(motivationInfoDataStore, "motivationInfoDataStore");
        Intrinsics.checkParameterIsNotNull(ratingMessageDataStore, "ratingMessageDataStore");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        Intrinsics.checkParameterIsNotNull(driveRepository, "driveRepository");
        Intrinsics.checkParameterIsNotNull(backgroundCheckAlertDataStore, "backgroundCheckAlertDataStore");
        // The error handler parameter has the InitialDataProcessor type, which is also the return
        // type of provideInitialDataErrorHandler below.
        Intrinsics.checkParameterIsNotNull(initialDataErrorHandler, "initialDataErrorHandler");
        Intrinsics.checkParameterIsNotNull(configRepository, "configRepository");
        Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
        Intrinsics.checkParameterIsNotNull(driverLocationRepository, "driverLocationRepository");
        Intrinsics.checkParameterIsNotNull(driveProposalRepository, "driveProposalRepository");
        Intrinsics.checkParameterIsNotNull(serviceStarter, "serviceStarter");
        Intrinsics.checkParameterIsNotNull(driverStatusDataStore, "driverStatusDataStore");
        Intrinsics.checkParameterIsNotNull(daltaTiaDataStore, "daltaTiaDataStore");
        // Validation follows the parameter list, while the constructor call below follows its own
        // order. Changing either list means checking each position against the constructor, not
        // against the other list.
        Intrinsics.checkParameterIsNotNull(driveProposalFinisher, "driveProposalFinisher");
        // Example of the reordering among the 23 arguments: supportPhoneNumberDataStore is sixth
        // in the parameter list but fifth here. driverStatusDataStore moves from 21st to 13th and
        // daltaTiaDataStore from 22nd to 14th.
        return new InitialDataUseCase(useCaseExecutor, postExecutionThread, initialRepository, profilePageDataStore, supportPhoneNumberDataStore, offlineMessageDataStore, cancelRideDataStore, inboxInfoDataStore, supportLinkDataStore, motivationInfoDataStore, ratingMessageDataStore, driverRepository, driverStatusDataStore, daltaTiaDataStore, driveRepository, driveProposalRepository, backgroundCheckAlertDataStore, initialDataErrorHandler, configRepository, appRepository, driverLocationRepository, serviceStarter, driveProposalFinisher);
    }

    /**
     * Returns a PackageInfoUseCase with the same argument types as the blocked-apps checker above:
     * the executor, the thread and an AppUpdateChecker.
     */
    public final PackageInfoUseCase provideGetPackageInfo(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        return new PackageInfoUseCase(useCaseExecutor, postExecutionThread, initialRepository);
    }

    /**
     * Returns a NetworkErrorMapper built from the given Gson, under the InitialDataProcessor type.
     * Callers of this method see only that type and not the mapper class.
     */
    public final InitialDataProcessor provideInitialDataErrorHandler(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        return new NetworkErrorMapper(gson);
    }

    /**
     * Builds a BlockedAppsMapper from the Context alone. It and the error-handler provider above
     * are the only two methods here that take neither an executor nor a post-execution thread.
     */
    public final BlockedAppsMapper providePackageNameDataMapper$tap30_driver_2_19_1_102019001_productionFinalRelease(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new BlockedAppsMapper(context);
    }

    /**
     * Returns a SkipOptionalUpdateUseCase. This provider and the next share the executor, the
     * thread and the AppUpdateChecker.
     */
    public final SkipOptionalUpdateUseCase provideSkipOptionalUpdate(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        return new SkipOptionalUpdateUseCase(useCaseExecutor, postExecutionThread, initialRepository);
    }

    /**
     * Returns an IsUpdateSkippedUseCase over the same three argument types as the skip provider
     * above. The return type, not the method name, is what callers receive.
     */
    public final IsUpdateSkippedUseCase provideUserOptionalUpdateIgnoredStatus(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        return new IsUpdateSkippedUseCase(useCaseExecutor, postExecutionThread, initialRepository);
    }

}
