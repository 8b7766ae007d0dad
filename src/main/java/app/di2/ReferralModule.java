/*
 * Builds four referral use cases and one result bus. Each use case gets the shared executor, the
 * main-thread scheduler and the DriverRepository from AppModule2.provideDriverSource. The Kotlin
 * null checks run before construction, so a null argument fails at the provider, naming the
 * parameter, instead of later inside the use case. The module holds no state and returns a new
 * object per call.
 */
package app.di2;

import app.drive.data.DriverRepository;
import app.driver.usecase.GetReferralReward;
import app.driver.usecase.GetReferredUsersUseCase;
import app.driver.usecase.ReferDriverUseCase;
import app.driver.usecase.SubmitReferral;
import bus.ReferralDialogResultBus;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralModule {

    /**
     * The three arguments and their checks are the same for every use case in this module; only
     * the class constructed changes.
     */
    public final ReferDriverUseCase provideReferDriver(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        return new ReferDriverUseCase(useCaseExecutor, postExecutionThread, driverRepository);
    }

    /**
     * Takes no arguments, so it has no null checks; each call returns a new bus, so consumers
     * share one bus only if they receive it from the same call.
     */
    public final ReferralDialogResultBus provideReferralDialogResultBus() {
        return new ReferralDialogResultBus();
    }

    public final GetReferralReward provideReferralReward(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        return new GetReferralReward(useCaseExecutor, postExecutionThread, driverRepository);
    }

    public final GetReferredUsersUseCase provideReferredUsers(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        return new GetReferredUsersUseCase(useCaseExecutor, postExecutionThread, driverRepository);
    }

    public final SubmitReferral provideSubmitReferral(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        return new SubmitReferral(useCaseExecutor, postExecutionThread, driverRepository);
    }

}
